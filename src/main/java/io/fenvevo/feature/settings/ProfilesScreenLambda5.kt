/*
 * Stores the Rename label as one row-scoped composable value, so the same instance is reused on
 * each recomposition.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ProfilesScreenLambda5 {
    companion object {
        // Content of the rename text button
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text("Rename")
        }
    }
}
