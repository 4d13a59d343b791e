/*
 * Renders the text "Profile name (e.g. Work)" as a single stored composable that takes no
 * receiver.
 */
package io.fenvevo.feature.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ProfilesScreenLambda2 {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
            Text("Profile name (e.g. Work)")
        }
    }
}
