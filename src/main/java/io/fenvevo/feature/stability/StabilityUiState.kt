package io.fenvevo.feature.stability

import io.fenvevo.core.domain.model.ProtectionSummary

/** UI state of the stability screen: the protection summary and the state of each card. */
data class StabilityUiState(
    val protection: ProtectionSummary,
    val battery: BatteryCardState,
    val notifications: NotificationCardState,
    val alwaysOnVpn: AlwaysOnVpnCardState,
    val oem: OemCardState,
)
