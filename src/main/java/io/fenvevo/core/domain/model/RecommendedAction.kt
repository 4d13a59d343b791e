package io.fenvevo.core.domain.model

/** What the user can do about a [DegradedReason]. */
enum class RecommendedAction {
    OpenBatterySettings,
    OpenNotificationSettings,
    RestartProtection,
}
