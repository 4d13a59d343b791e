@file:JvmName("ProtectionInputsKt")

package io.fenvevo.core.domain.model

/**
 * Pure function that maps [ProtectionInputs] to a [ProtectionSummary].
 *
 * Rules:
 *  - VPN running + no degradation reasons → ON, no banners.
 *  - VPN running with battery/notification degradation → DEGRADED with banner.
 *  - VPN off → OFF, no banners.
 */
fun ProtectionInputs.computeProtectionSummary(): ProtectionSummary {
    // Only Running counts; every other VpnRuntimeState yields Off.
    val vpnRunning = vpnState == VpnRuntimeState.Running

    // Off returns early, so the dismissal flags are not read while the VPN is down.
    if (!vpnRunning) {
        return ProtectionSummary(
                level = ProtectionLevel.Off,
                vpnRunning = false,
                degradedReasons = emptyList(),
                recommendedActions = emptyList(),
        )
    }

    val reasons = buildList {
        // A dismissed banner drops its reason even while battery optimization stays enabled.
        if (!batteryUnrestricted && !batteryDismissed) {
            add(DegradedReason.BatteryRestricted)
        }
        if (!notificationsAllowed && !notificationsDismissed) {
            add(DegradedReason.NotificationsBlocked)
        }
    }

    return if (reasons.isEmpty()) {
        ProtectionSummary(
                level = ProtectionLevel.On,
                vpnRunning = true,
                degradedReasons = emptyList(),
                recommendedActions = emptyList(),
        )
    } else {
        // Degraded always records On as previous, and recommendedActions follow the reasons order,
        // battery first.
        ProtectionSummary(
                level = ProtectionLevel.Degraded(previous = ProtectionLevel.On),
                vpnRunning = true,
                degradedReasons = reasons,
                recommendedActions = reasons.map { it.recommendedAction },
        )
    }
}
