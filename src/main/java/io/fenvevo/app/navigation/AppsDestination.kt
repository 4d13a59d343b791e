package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import io.fenvevo.feature.apps.AppsRoute

/** The per-app rules; it navigates nowhere itself. */
@Composable
fun AppsDestination() {
    AppsRoute()
}
