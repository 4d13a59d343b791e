/*
 * Renders the All label as a stored, receiver-free composable, wrapped by lambda5 in
 * ComposableSingletonsLogScreenKt.
 */
package io.fenvevo.feature.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LogScreenLambda5 {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
            Text("All")
        }
    }
}
