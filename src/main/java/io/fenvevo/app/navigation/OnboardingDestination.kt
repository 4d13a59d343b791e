package io.fenvevo.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.fenvevo.feature.stability.onboarding.OnboardingRoute

/** The first-run wizard. Finishing it goes home and drops onboarding from the back stack, so Back cannot return to it. */
@Composable
fun OnboardingDestination(navController: NavHostController) {
    OnboardingRoute(navController.routeAction(13))
}
