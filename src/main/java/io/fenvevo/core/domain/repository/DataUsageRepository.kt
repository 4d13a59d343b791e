package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Results are typed Any, so callers must cast; ranges pass startMs and endMs.
 */
interface DataUsageRepository {
    fun observeUsage(): Flow<Any>
    fun observeDailyUsage(): Flow<Any>
    suspend fun setMetered(metered: Boolean)
    suspend fun getTotalUsage(startMs: Long, endMs: Long): Any
    fun observeTotalUsage(): Flow<Any>
    suspend fun getUsageBetween(startMs: Long, endMs: Long): Any
    suspend fun insertUsage(bytes: Long, metered: Boolean)
    suspend fun clearUsage()
}
