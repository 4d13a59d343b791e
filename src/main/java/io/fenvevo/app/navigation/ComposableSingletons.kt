package io.fenvevo.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.fenvevo.feature.apps.AppsRoute

// Content shown for the apps destination of the navigation host.
val appsScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AppsRoute(onOpenPermission = null)
}
