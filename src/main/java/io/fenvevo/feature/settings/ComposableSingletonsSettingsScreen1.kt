package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("RedundantVisibilityModifier")
public final object ComposableSingletonsSettingsScreen1 {
    /**
     * The RowScope receiver lets this be passed as button content.
     */
    public final val `lambda-1`: @Composable() (RowScope.() -> Unit) = {
        Text(text = "Open download page")
    }
}
