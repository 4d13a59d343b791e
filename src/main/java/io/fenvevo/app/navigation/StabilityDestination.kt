package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.stability.StabilityRoute

/** The stability hub; its back action pops it. */
@Composable
fun StabilityDestination(navController: NavHostController) {
    StabilityRoute(navController.routeAction(7))
}
