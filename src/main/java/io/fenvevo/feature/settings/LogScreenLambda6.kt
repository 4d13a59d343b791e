/*
 * Renders the Rules label as a stored, receiver-free composable, wrapped by lambda6 in
 * ComposableSingletonsLogScreenKt.
 */
package io.fenvevo.feature.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LogScreenLambda6 {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
            Text("Rules")
        }
    }
}
