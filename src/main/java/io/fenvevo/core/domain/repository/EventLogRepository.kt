/*
 * Event-log contract: entries are written with log and read back as a limited Flow or as exported
 * text.
 */
package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.EventLogEntry
import io.fenvevo.core.domain.model.EventType
import kotlinx.coroutines.flow.Flow

interface EventLogRepository {
    fun observeRecent(limit: Int): Flow<List<EventLogEntry>>
    /**
     * Not suspend, so it can be called outside coroutines.
     */
    fun log(type: EventType, detail: String, packageName: String? = null)
    suspend fun exportToText(): String
    suspend fun clear()

    companion object
}
