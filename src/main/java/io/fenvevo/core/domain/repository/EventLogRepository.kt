package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.EventType
import kotlinx.coroutines.flow.Flow

interface EventLogRepository {
    fun observeRecent(limit: Int): Flow<Any>
    /**
     * log does not suspend, so it can be called outside a coroutine.
     */
    fun log(type: EventType, title: String, message: String)
    suspend fun deleteOld()
    suspend fun clear()

    companion object
}
