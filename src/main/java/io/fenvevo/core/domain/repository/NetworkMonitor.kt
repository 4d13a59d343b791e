package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.NetworkType
import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    /**
     * Emits the transport of the current default network, or null when there is none.
     */
    fun observeNetwork(): Flow<NetworkType?>
}
