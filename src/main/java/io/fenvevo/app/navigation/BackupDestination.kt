package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.settings.BackupRoute

/** The backup screen; its back action pops it. */
@Composable
fun BackupDestination(navController: NavHostController) {
    BackupRoute(navController.routeAction(9))
}
