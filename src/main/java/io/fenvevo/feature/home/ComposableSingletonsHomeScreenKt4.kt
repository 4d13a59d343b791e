package io.fenvevo.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenKt4 {

    /**
     * The ellipsis here is one character, matching the other in-progress label.
     */
    val `lambda-4`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Stopping…")
        }
}
