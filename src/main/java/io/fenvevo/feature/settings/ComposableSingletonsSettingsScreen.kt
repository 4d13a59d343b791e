/*
 * Holds fixed composable content for the settings screen: short text labels that take a RowScope
 * receiver, plus one block that draws every entry of faqItems through faqRow. Each block is stored
 * once as a val, so every caller gets the same lambda instance instead of a new one.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Labels for the outlined buttons on the settings screen.
 */
internal val profilesButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Manage profiles")
}

internal val historyButtonLabel: @Composable RowScope.() -> Unit = {
    Text("View history")
}

internal val schedulesButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Manage schedules")
}

internal val themesButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Themes")
}

internal val backupButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Open backup & restore")
}

internal val stabilityHubButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Open Stability Hub")
}

internal val privacyPolicyButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Privacy policy")
}

@Suppress("RedundantVisibilityModifier")
public final object ComposableSingletonsSettingsScreen {
    /**
     * The RowScope receiver means this label can only be invoked inside a Row-scoped slot, such as
     * a button's content.
     */
    public final val `lambda-1`: @Composable() (RowScope.() -> Unit) = {
        Text(text = "Open download page")
    }

    /**
     * Uses forEachIndexed so each index can be compared with lastIndex. An empty faqItems draws
     * nothing, and three items draw two dividers.
     */
    public final val `lambda-8`: @Composable() (() -> Unit) = {
        faqItems.forEachIndexed { i, item ->
            faqRow(item = item)
            // Divider between entries, none after the last one
            if (i != faqItems.lastIndex) {
                Divider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }

    public final val `lambda-9`: @Composable() (RowScope.() -> Unit) = {
        Text(text = "Visit site")
    }

    public final val `lambda-10`: @Composable() (RowScope.() -> Unit) = {
        Text(text = "Share")
    }
}
