package io.fenvevo.feature.stability.onboarding

/** The onboarding wizard's steps; declaration order is the order they are shown in. */
enum class OnboardingStep {
    Welcome,
    VpnExplainer,
    Battery,
    Notifications,
    VpnCheck,
    Tips,
}
