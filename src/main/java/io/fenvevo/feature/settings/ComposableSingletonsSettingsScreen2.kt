package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("RedundantVisibilityModifier")
public final object ComposableSingletonsSettingsScreen2 {
    /**
     * The RowScope receiver makes this usable as button content.
     */
    public final val `lambda-10`: @Composable() (RowScope.() -> Unit) = {
        Text(text = "Share")
    }
}
