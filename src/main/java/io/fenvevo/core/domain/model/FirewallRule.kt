package io.fenvevo.core.domain.model

/**
 * Per-app firewall rule, keyed by [packageName].
 */
data class FirewallRule(
    val packageName: String,
    val allowedWifi: Boolean,
    val allowedMobile: Boolean,
) {
    /**
     * A permissive default where both flags are true, so neither network is blocked.
     */
    companion object {
        /** A rule that allows all traffic on both Wi-Fi and mobile. */
        fun allowAll(packageName: String) = FirewallRule(
            packageName = packageName,
            allowedWifi = true,
            allowedMobile = true,
        )
    }
}
