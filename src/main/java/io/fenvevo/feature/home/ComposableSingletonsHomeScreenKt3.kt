package io.fenvevo.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenKt3 {

    /**
     * A single stateless lambda, shared by every caller and never reallocated.
     */
    val `lambda-3`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Stop Protection")
        }
}
