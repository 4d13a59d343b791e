/*
 * Renders the Profiles label as a stored, receiver-free composable, wrapped by lambda7 in
 * ComposableSingletonsLogScreenKt.
 */
package io.fenvevo.feature.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LogScreenLambda7 {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
            Text("Profiles")
        }
    }
}
