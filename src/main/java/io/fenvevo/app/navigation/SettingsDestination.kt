package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.settings.settingsRoute

/** Settings, the only screen that opens the stability hub and the other sub-screens. */
@Composable
fun SettingsDestination(navController: NavHostController) {
    settingsRoute(
        onNavigateToStability = navController.routeAction(1),
        onNavigateToThemes = navController.routeAction(2),
        onNavigateToBackup = navController.routeAction(3),
        onNavigateToProfiles = navController.routeAction(4),
        onNavigateToSchedules = navController.routeAction(5),
        onNavigateToLog = navController.routeAction(6),
    )
}
