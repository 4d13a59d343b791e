package io.fenvevo.app.navigation

/**
 * Empty class. The schedules route is the string "schedules", not this type.
 */
class SchedulesDestination
