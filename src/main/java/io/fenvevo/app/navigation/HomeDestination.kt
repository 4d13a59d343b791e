package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.home.HomeRoute

/** Home; "How it works" opens the stability hub. */
@Composable
fun HomeDestination(navController: NavHostController) {
    HomeRoute(navController.routeAction(0))
}
