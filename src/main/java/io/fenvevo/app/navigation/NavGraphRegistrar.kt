/*
 * Registers the app's route strings on a NavGraphBuilder, each mapped to its destination
 * composable. Because the class is itself a function of NavGraphBuilder, an instance can be passed
 * wherever a graph-building lambda is expected. Every destination except apps receives the
 * controller held by the constructor, so all of them navigate through one shared back stack.
 */
package io.fenvevo.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

class NavGraphRegistrar(
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("home") {
            HomeDestination(navController = navController)
        }
        // The apps route takes a prebuilt content lambda instead of wrapping a destination with
        // the controller.
        builder.composable("apps", content = appsScreenContent)
        builder.composable("settings") {
            SettingsDestination(navController = navController)
        }
        builder.composable("stability") {
            StabilityDestination(navController = navController)
        }
        builder.composable("themes") {
            ThemesDestination(navController = navController)
        }
        builder.composable("backup") {
            BackupDestination(navController = navController)
        }
        builder.composable("profiles") {
            ProfilesDestination(navController = navController)
        }
        builder.composable("schedules") {
            SchedulesDestination(navController = navController)
        }
        builder.composable("history") {
            HistoryDestination(navController = navController)
        }
        builder.composable("onboarding") {
            OnboardingDestination(navController = navController)
        }
    }
}

/** The callback of [kind] in NavigateRouteAction, typed as the route composables take it. */
@Suppress("UNCHECKED_CAST")
internal fun NavHostController.routeAction(kind: Int): () -> Unit = NavigateRouteAction(this, kind) as () -> Unit
