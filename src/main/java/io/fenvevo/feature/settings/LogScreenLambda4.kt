/*
 * Renders the "No events yet." message in the theme's bodyMedium style; lambda4 of
 * ComposableSingletonsLogScreenKt wraps it.
 */
package io.fenvevo.feature.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LogScreenLambda4 {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
            Text("No events yet.", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
