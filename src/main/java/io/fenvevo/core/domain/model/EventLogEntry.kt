package io.fenvevo.core.domain.model

/**
 * A single entry of the event log.
 */
data class EventLogEntry(
        val id: Long,
        val timestampMs: Long,
        val type: EventType,
        val packageName: String?,
        val detail: String,
)
