package io.fenvevo.app.navigation

/**
 * Empty class. The onboarding route is the string "onboarding", not this type.
 */
class OnboardingDestination
