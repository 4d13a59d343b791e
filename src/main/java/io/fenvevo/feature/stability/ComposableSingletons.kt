/*
 * Each top-level val holds one lambda instance, so every call site passes that same instance. The
 * RowScope receivers match the content slot of Material 3 buttons.
 */
package io.fenvevo.feature.stability

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Fixed content lambdas for the Stability screen's top bar and text buttons.
internal val stabilityHubTitle: @Composable () -> Unit = { Text("Stability Hub") }

internal val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "Back") }

internal val firstSkipLabel: @Composable RowScope.() -> Unit = { Text("Skip") }

/**
 * Renders the same text as firstSkipLabel, but changing one does not change the other.
 */
internal val secondSkipLabel: @Composable RowScope.() -> Unit = { Text("Skip") }

internal val reopenLabel: @Composable RowScope.() -> Unit = { Text("Reopen") }
