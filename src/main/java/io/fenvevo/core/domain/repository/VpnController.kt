package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.VpnRuntimeStatus
import kotlinx.coroutines.flow.StateFlow

interface VpnController {
    /**
     * StateFlow always holds a value; startVpn and stopVpn don't suspend, so watch status.
     */
    val status: StateFlow<VpnRuntimeStatus>

    fun startVpn()
    fun stopVpn()
}
