package io.fenvevo.app.navigation

/**
 * Empty class. The profiles route is the string "profiles", not this type.
 */
class ProfilesDestination
