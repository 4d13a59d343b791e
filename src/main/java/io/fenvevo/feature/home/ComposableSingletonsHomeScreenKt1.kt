package io.fenvevo.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenKt1 {

    /**
     * Held in an object, so every composition reuses this one lambda.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Start Protection")
        }
}
