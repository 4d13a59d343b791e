package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    /**
     * Emits values typed Any, so collectors must cast to use them.
     */
    fun observeNetwork(): Flow<Any>
}
