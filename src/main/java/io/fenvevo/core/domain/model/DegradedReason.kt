package io.fenvevo.core.domain.model

/** Why protection may be interrupted, with the action that fixes it. */
enum class DegradedReason(val recommendedAction: RecommendedAction) {
    VpnRestartFailed(RecommendedAction.RestartProtection),
    BatteryRestricted(RecommendedAction.OpenBatterySettings),
    NotificationsBlocked(RecommendedAction.OpenNotificationSettings),
}
