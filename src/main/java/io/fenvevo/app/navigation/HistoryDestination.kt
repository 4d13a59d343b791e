package io.fenvevo.app.navigation

/**
 * Empty class. The nav host above routes by string, not by this type.
 */
class HistoryDestination
