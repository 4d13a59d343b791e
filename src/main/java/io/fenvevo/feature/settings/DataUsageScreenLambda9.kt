/*
 * Stores the Cancel label as a single row-scoped composable value, so the same instance is reused
 * across recompositions.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DataUsageScreenLambda9 {
    companion object {
        // Content of the cancel text button
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text("Cancel")
        }
    }
}
