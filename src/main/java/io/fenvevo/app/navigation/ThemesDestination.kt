package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.settings.ThemesRoute

/** The themes screen; its back action pops it. */
@Composable
fun ThemesDestination(navController: NavHostController) {
    ThemesRoute(navController.routeAction(8))
}
