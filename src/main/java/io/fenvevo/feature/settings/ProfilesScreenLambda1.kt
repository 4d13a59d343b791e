/*
 * Provides the profiles screen's back arrow icon as one stored composable lambda, built the same
 * way as LogScreenLambda1.
 */
package io.fenvevo.feature.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class ProfilesScreenLambda1 {
    companion object {
        /**
         * The Back content description gives screen readers a label for this text-free icon.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
            )
        }
    }
}
