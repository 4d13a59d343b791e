package io.fenvevo.feature.settings

import io.fenvevo.core.domain.model.EventLogEntry
import io.fenvevo.core.domain.model.EventType

/**
 * entries already holds only rows of the filter type; filter echoes that selection.
 */
data class LogUiState(
    val entries: List<EventLogEntry>,
    /** The currently active type filter, or null for "All". */
    val filter: EventType?,
)
