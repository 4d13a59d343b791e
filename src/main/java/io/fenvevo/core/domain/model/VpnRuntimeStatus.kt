package io.fenvevo.core.domain.model

/**
 * DEFAULT pairs Stopped with a vpnStartedAtMs of 0L.
 */
data class VpnRuntimeStatus(val state: VpnRuntimeState, val vpnStartedAtMs: Long) {
    companion object {
        val DEFAULT = VpnRuntimeStatus(VpnRuntimeState.Stopped, 0L)
    }
}
