/*
 * Keeps the Clear history label as a single stored lambda; its RowScope receiver lets it run as a
 * button's row content.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LogScreenLambda3 {
    companion object {
        // Content of the clear history outlined button
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text("Clear history")
        }
    }
}
