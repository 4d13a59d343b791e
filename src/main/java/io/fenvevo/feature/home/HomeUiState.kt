/*
 * Groups VPN runtime state, allowed-app count, data-limit flag and an optional update into one
 * value.
 */
package io.fenvevo.feature.home

import io.fenvevo.core.domain.model.AvailableUpdate
import io.fenvevo.core.domain.model.VpnRuntimeState

data class HomeUiState(
    val runtimeState: VpnRuntimeState,
    val allowedAppCount: Int,
    val dataLimitReached: Boolean,
    val update: AvailableUpdate?,
)
