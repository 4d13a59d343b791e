package io.fenvevo.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenKt5 {

    /**
     * Kept in a singleton so recomposition reuses this lambda instead of rebuilding it.
     */
    val `lambda-5`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Open download page")
        }
}
