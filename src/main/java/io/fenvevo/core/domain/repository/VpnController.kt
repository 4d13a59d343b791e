package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.VpnRuntimeStatus
import kotlinx.coroutines.flow.StateFlow

interface VpnController {
    /**
     * StateFlow always holds a value; start and stop don't suspend, so watch state.
     */
    val state: StateFlow<VpnRuntimeStatus>

    fun start()
    fun stop()
}
