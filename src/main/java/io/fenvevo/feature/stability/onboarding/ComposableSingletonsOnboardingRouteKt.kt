package io.fenvevo.feature.stability.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The lambda lives in an object val, so one instance is reused on every composition.
 */
object ComposableSingletonsOnboardingRouteKt {
    // Label content of the onboarding "Skip setup" text button.
    val skipSetupContent: @Composable RowScope.() -> Unit = {
        Text("Skip setup")
    }
}
