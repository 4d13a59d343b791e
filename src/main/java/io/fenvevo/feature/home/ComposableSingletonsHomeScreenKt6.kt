package io.fenvevo.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenKt6 {

    /**
     * The label text is fixed; it takes nothing from the surrounding state.
     */
    val `lambda-6`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Keep FenveVo running")
        }
}
