package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Navigation host for the application.
 *
 * @param navController The navigation controller managed by the caller.
 * @param startDestination The route of the initial destination.
 * @param modifier Modifier applied to the NavHost container.
 */
@Composable
fun FenveVoNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier
) {
    // startDestination must equal one of the route strings NavGraphRegistrar registers.
    val graph = remember(navController) { NavGraphRegistrar(navController) }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = graph,
    )
}
