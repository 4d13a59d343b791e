/*
 * Keeps the Export label as one stored row-scoped lambda, wrapped by lambda2 in
 * ComposableSingletonsLogScreenKt.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LogScreenLambda2 {
    companion object {
        // Content of the export outlined button
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text("Export")
        }
    }
}
