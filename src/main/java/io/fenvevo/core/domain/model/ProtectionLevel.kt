package io.fenvevo.core.domain.model

/**
 * The top-level protection status for the app.
 *
 * ON — VPN running and no degradation detected.
 * DEGRADED — VPN running but at least one protection condition is not met
 *   (battery optimization enabled, notification permission missing).
 * OFF — VPN not running.
 */
sealed interface ProtectionLevel {
    data object On : ProtectionLevel

    /**
     * previous holds the level before degradation; computeProtectionSummary always passes On.
     */
    data class Degraded(val previous: ProtectionLevel) : ProtectionLevel

    data object Off : ProtectionLevel
}
