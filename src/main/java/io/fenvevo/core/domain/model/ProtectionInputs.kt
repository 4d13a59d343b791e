package io.fenvevo.core.domain.model

/**
 * Snapshot of inputs required to compute a [ProtectionSummary].
 *
 * @param vpnState Current VPN runtime state.
 * @param batteryUnrestricted True if battery optimizations are disabled for this app.
 * @param notificationsAllowed True if notifications are allowed for this app.
 * @param batteryDismissed True if the user has dismissed the battery
 *   optimization banner.
 * @param notificationsDismissed True if the user has dismissed the
 *   notification permission banner.
 */
data class ProtectionInputs(
        val vpnState: VpnRuntimeState,
        val batteryUnrestricted: Boolean,
        val notificationsAllowed: Boolean,
        val batteryDismissed: Boolean,
        val notificationsDismissed: Boolean,
)
