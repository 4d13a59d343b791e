/*
 * A sealed set of five VPN states, so a when over them needs no else branch.
 */
package io.fenvevo.core.domain.model

sealed interface VpnRuntimeState {
    data object Stopped : VpnRuntimeState
    data object Starting : VpnRuntimeState
    data object Running : VpnRuntimeState
    data object Stopping : VpnRuntimeState
    data class Error(val message: String) : VpnRuntimeState
}
