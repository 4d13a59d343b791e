/*
 * Provides the log screen's back arrow icon as one stored composable lambda, which
 * ComposableSingletonsLogScreenKt.lambda1 wraps.
 */
package io.fenvevo.feature.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class LogScreenLambda1 {
    companion object {
        /**
         * The Back content description is what screen readers announce, because the icon carries
         * no text.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
            )
        }
    }
}
