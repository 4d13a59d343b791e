package io.fenvevo.app.navigation

/** The bottom bar's tabs, in the order they are shown. */
enum class FenveVoDestination(val route: String, val label: String) {
    Home("home", "Home"),
    Applications("apps", "Applications"),
    Settings("settings", "Settings"),
}
