package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Labels for the outlined buttons on the settings screen.
 */
internal val profilesButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Manage profiles")
}

/**
 * Top-level vals build each lambda once, so every recomposition passes the same instance instead
 * of allocating a new one.
 */
internal val historyButtonLabel: @Composable RowScope.() -> Unit = {
    Text("View history")
}

internal val schedulesButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Manage schedules")
}

internal val themesButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Themes")
}

/**
 * The RowScope receiver matches a button's content slot, so each label is placed inside the
 * button's row.
 */
internal val backupButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Open backup & restore")
}

internal val stabilityHubButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Open Stability Hub")
}

internal val privacyPolicyButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Privacy policy")
}
