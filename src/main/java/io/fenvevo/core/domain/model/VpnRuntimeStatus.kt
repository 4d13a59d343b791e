package io.fenvevo.core.domain.model

/**
 * INITIAL pairs Stopped with a sinceMillis of 0L.
 */
data class VpnRuntimeStatus(val state: VpnRuntimeState, val sinceMillis: Long) {
    companion object {
        val INITIAL = VpnRuntimeStatus(VpnRuntimeState.Stopped, 0L)
    }
}
