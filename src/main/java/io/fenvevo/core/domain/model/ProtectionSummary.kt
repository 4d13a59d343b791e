package io.fenvevo.core.domain.model

/**
 * The computed summary of the protection status.
 *
 * Produced by [computeProtectionSummary] in [ProtectionInputsKt].
 */
data class ProtectionSummary(
        val level: ProtectionLevel,
        val vpnRunning: Boolean,
        val degradedReasons: List<DegradedReason>,
        val recommendedActions: List<RecommendedAction>,
)
