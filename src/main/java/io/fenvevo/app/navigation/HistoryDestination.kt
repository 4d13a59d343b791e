package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.settings.LogRoute

/** The event history; its back action pops it. */
@Composable
fun HistoryDestination(navController: NavHostController) {
    LogRoute(navController.routeAction(12))
}
