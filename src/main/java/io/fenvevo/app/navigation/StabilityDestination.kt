package io.fenvevo.app.navigation

/**
 * Empty class. The stability route is the string "stability", not this type.
 */
class StabilityDestination
