package io.fenvevo.feature.stability

/**
 * Resolved state for the Battery stability card.
 */
sealed interface BatteryCardState {
    /**
     * Three mutually exclusive outcomes; the card renders exactly one at a time.
     */
    data object ActionAvailable : BatteryCardState

    data object Done : BatteryCardState

    data object Dismissed : BatteryCardState
}
