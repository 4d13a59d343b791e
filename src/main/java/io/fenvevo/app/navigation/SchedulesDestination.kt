package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.settings.schedulesRoute

/** The schedules screen; its back action pops it. */
@Composable
fun SchedulesDestination(navController: NavHostController) {
    schedulesRoute(navController.routeAction(11))
}
