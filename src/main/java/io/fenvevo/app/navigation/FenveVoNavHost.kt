package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import io.fenvevo.feature.home.HomeRoute
import io.fenvevo.feature.settings.BackupRoute
import io.fenvevo.feature.settings.LogRoute
import io.fenvevo.feature.settings.ThemesRoute
import io.fenvevo.feature.settings.profilesRoute
import io.fenvevo.feature.settings.schedulesRoute
import io.fenvevo.feature.settings.settingsRoute
import io.fenvevo.feature.stability.StabilityRoute
import io.fenvevo.feature.stability.onboarding.OnboardingRoute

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
    // startDestination must equal one of the route strings registered below. Each navigate call
    // pushes a new back-stack entry, so repeated taps stack duplicates.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Routes are bare string literals, so every navigate call must spell them identically. No
        // shared constants tie them together.
        composable("home") {
            HomeRoute(
                onNavigate = { navController.navigate("settings") },
                null
            )
        }
        // Settings is the only screen that reaches log, profiles, schedules, stability, themes and
        // backup.
        composable("settings") {
            settingsRoute(
                onNavigateToLog = { navController.navigate("log") },
                onNavigateToProfiles = { navController.navigate("profiles") },
                onNavigateToSchedules = { navController.navigate("schedules") },
                onNavigateToStability = { navController.navigate("stability") },
                onNavigateToThemes = { navController.navigate("themes") },
                onNavigateToBackup = { navController.navigate("backup") }
            )
        }
        composable("stability") {
            StabilityRoute(onNavigate = { navController.navigate("onboarding") }, null)
        }
        // Leaf screens only pop, which returns to the entry that opened them, settings when
        // reached through it.
        composable("themes") {
            ThemesRoute(onNavigate = { navController.popBackStack() }, null)
        }
        composable("backup") {
            BackupRoute(onNavigate = { navController.popBackStack() }, null)
        }
        composable("profiles") {
            profilesRoute(onNavigate = { navController.popBackStack() }, null)
        }
        composable("schedules") {
            schedulesRoute(onNavigate = { navController.popBackStack() }, null)
        }
        composable("log") {
            LogRoute(onNavigate = { navController.popBackStack() }, null)
        }
        // Onboarding is pushed only from stability, so popping it lands back there.
        composable("onboarding") {
            OnboardingRoute(onNavigate = { navController.popBackStack() }, null)
        }
    }
}
