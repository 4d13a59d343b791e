/*
 * Room table row for a schedule, whose profileId is a plain column that Room does not check
 * against profiles.
 */
package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schedules")
data class ScheduleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val profileId: Long,
    val minuteOfDay: Int,
    val daysOfWeekMask: Int,
    val enabled: Boolean
)
