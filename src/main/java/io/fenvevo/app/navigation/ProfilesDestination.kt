package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.settings.profilesRoute

/** The profiles screen; its back action pops it. */
@Composable
fun ProfilesDestination(navController: NavHostController) {
    profilesRoute(navController.routeAction(10))
}
