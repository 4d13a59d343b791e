package io.fenvevo.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Content shown for the apps destination of the navigation host.
val appsScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AppsDestination()
}
