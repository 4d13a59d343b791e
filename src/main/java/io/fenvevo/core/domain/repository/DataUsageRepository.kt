package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.DataLimit
import io.fenvevo.core.domain.model.DataUsage
import kotlinx.coroutines.flow.Flow

/**
 * Device-total traffic since the last reset, the data limit, and the lockdown it triggers.
 */
interface DataUsageRepository {
    val usageFlow: Flow<DataUsage>
    val limitFlow: Flow<DataLimit>
    val lockdownFlow: Flow<Boolean>
    suspend fun recordSample(rxBytes: Long, txBytes: Long)
    suspend fun setLimit(limitBytes: Long, enabled: Boolean)
    suspend fun setLimitEnabled(enabled: Boolean)
    suspend fun resetCounter()
    suspend fun primeBaseline(rxBytes: Long, txBytes: Long)
}
