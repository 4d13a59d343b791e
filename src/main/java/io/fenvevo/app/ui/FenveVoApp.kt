/*
 * Builds the app's root screen. It collects the theme from the view model, draws a background and
 * a darkening gradient behind a transparent Scaffold, and hosts the navigation graph inside it.
 * The current back-stack route decides which bottom tab is highlighted and whether the bar appears
 * at all. Tab clicks and the restart effect both navigate through the one NavController that the
 * NavHost uses.
 */
package io.fenvevo.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.ArgBoundLambda
import io.fenvevo.app.navigation.FenveVoDestination
import io.fenvevo.app.navigation.FenveVoNavHost
import io.fenvevo.core.ui.components.AppBackground
import io.fenvevo.core.ui.theme.FenveVoTheme

/**
 * startRoute goes unchanged to the NavHost as its start destination, and restartKey is read only
 * by the effect at the end. The suppression covers the cast of ArgBoundLambda(4) to a
 * NavOptionsBuilder receiver lambda in the tab click handler.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FenveVoApp(startRoute: String, restartKey: Int, model: FenveVoAppViewModel = hiltViewModel()) {
    // collectAsState with no initial value reads the StateFlow's current value at once and
    // recomposes on each emission. The same theme feeds both FenveVoTheme and AppBackground, so
    // they stay in step.
    val theme by model.theme.collectAsState()
    // dark and amoled are fixed, so only theme changes the colours.
    FenveVoTheme(dark = true, amoled = false, theme = theme) {
        // The remembered controller survives recomposition and is shared by the bar, the NavHost
        // and the restart effect.
        val navController = rememberNavController()
        val backStackEntry by navController.currentBackStackEntryAsState()
        // The entry is null before the graph has a destination. A null route selects no tab and
        // still shows the bar, because null differs from "onboarding".
        val route = backStackEntry?.destination?.route
        // Settings sub-screens keep the Settings tab selected
        val selectedRoute = when (route) {
            "backup", "profiles", "themes", "schedules", "history", "stability" -> "settings"
            else -> route
        }
        // For example, on "onboarding" the bar is hidden, while on "backup" it is shown with
        // Settings highlighted.
        val showBottomBar = route != "onboarding"
        // Children are drawn in order: background first, then the scrim, then the Scaffold on top.
        Box(Modifier.fillMaxSize()) {
            AppBackground(Modifier.fillMaxSize(), theme = theme)
            // Alpha goes from 0.20 at the top, down to 0.12 at 30% of the height, then up to 0.55
            // at the bottom, so the lower area behind the bar is darkest.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0.0f to Color.Black.copy(alpha = 0.20f),
                            0.30f to Color.Black.copy(alpha = 0.12f),
                            0.62f to Color.Black.copy(alpha = 0.30f),
                            1.0f to Color.Black.copy(alpha = 0.55f),
                        )
                    ),
            )
            // A transparent container lets the background and scrim show through the content area.
            Scaffold(
                containerColor = Color.Transparent,
                bottomBar = {
                    if (showBottomBar) NavigationBar {
                        // Tabs follow the declaration order of FenveVoDestination.entries.
                        FenveVoDestination.entries.forEach { item ->
                            NavigationBarItem(
                                selected = selectedRoute == item.route,
                                onClick = {
                                    if (route != item.route) {
                                        // Popping to "home" with saveState, then restoring, keeps
                                        // one entry per tab and gives each tab back its own stack
                                        // instead of letting the back stack grow. "home" stays at
                                        // the bottom even when onboarding was the start.
                                        navController.navigate(item.route, ArgBoundLambda(4) as NavOptionsBuilder.() -> Unit)
                                    }
                                },
                                icon = {
                                    Icon(
                                        when (item) {
                                            // The when has no else branch, so each new
                                            // FenveVoDestination entry needs an icon branch here
                                            // before this compiles.
                                            FenveVoDestination.Home -> Icons.Outlined.Home
                                            FenveVoDestination.Applications -> Icons.Outlined.Apps
                                            FenveVoDestination.Settings -> Icons.Outlined.Settings
                                        },
                                        contentDescription = null,
                                    )
                                },
                                label = { Text(item.label) },
                            )
                        }
                    }
                },
            ) { padding ->
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
                    // Scaffold padding keeps the graph clear of the bottom bar when it is shown.
                    FenveVoNavHost(
                        navController = navController,
                        startDestination = startRoute,
                        modifier = Modifier.fillMaxSize().padding(padding),
                    )
                    // The effect reruns only when restartKey changes, so 0 means no restart and the
                    // same value never reopens "stability". It follows the NavHost, whose graph must
                    // be set before it navigates. The route check reads the route at launch, and
                    // launchSingleTop stops a second "stability" entry stacking on top.
                    LaunchedEffect(restartKey) {
                        if (restartKey > 0 && route != "stability") {
                            // Only launchSingleTop is set, so "stability" is pushed above the
                            // current screen, and back returns to that screen.
                            navController.navigate("stability") { launchSingleTop = true }
                        }
                    }
                }
            }
        }
    }
}
