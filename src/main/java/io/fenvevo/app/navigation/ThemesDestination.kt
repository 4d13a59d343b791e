package io.fenvevo.app.navigation

/**
 * Empty class. The themes route is the string "themes", not this type.
 */
class ThemesDestination
