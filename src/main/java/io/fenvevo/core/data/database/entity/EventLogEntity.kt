/*
 * Room row for event_log; the default id 0 lets Room autogenerate it, and packageName may be null.
 */
package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event_log")
data class EventLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestampMs: Long,
    val type: String,
    val packageName: String?,
    val detail: String,
)
