/*
 * Stores timed schedules per profile; observeAll feeds ordered lists, while the suspend calls read
 * or edit single rows by id.
 */
package io.fenvevo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.fenvevo.core.data.database.entity.ScheduleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduleDao {
    /**
     * Sorted by minuteOfDay, so a schedule at 420 (07:00) comes before one at 1200 (20:00).
     */
    @Query("SELECT * FROM schedules ORDER BY minuteOfDay ASC")
    fun observeAll(): Flow<List<ScheduleEntity>>

    /**
     * One-shot read with no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM schedules")
    suspend fun getAll(): List<ScheduleEntity>

    @Query("SELECT * FROM schedules WHERE id = :id")
    suspend fun getById(id: Long): ScheduleEntity?

    @Insert
    suspend fun insert(schedule: ScheduleEntity): Long

    /**
     * Matches on the primary key id; an id with no row updates nothing and raises no error.
     */
    @Update
    suspend fun update(schedule: ScheduleEntity)

    @Query("DELETE FROM schedules WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * Room stores the Boolean as 1 or 0 in the enabled column.
     */
    @Query("UPDATE schedules SET enabled = :enabled WHERE id = :id")
    suspend fun setEnabled(id: Long, enabled: Boolean)
}
