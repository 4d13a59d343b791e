package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("RedundantVisibilityModifier")
public final object ComposableSingletonsSettingsScreen10 {
    /**
     * An empty faqItems draws nothing. A single item draws no divider at all.
     */
    public final val `lambda-8`: @Composable() (() -> Unit) = {
        faqItems.forEachIndexed { i, item ->
            faqRow(item = item)
            // Divider between entries, none after the last one
            if (i != faqItems.lastIndex) {
                // 4.dp above and below puts 8.dp plus the line's thickness between two entries.
                Divider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }
}
