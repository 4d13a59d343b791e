package io.fenvevo.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenKt2 {

    /**
     * The trailing ellipsis is one Unicode character, not three dots.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Starting…")
        }
}
