/*
 * Appends and reads event_log rows newest first; the trim query keeps the table bounded by the
 * timestampMs order.
 */
package io.fenvevo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.fenvevo.core.data.database.entity.EventLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EventLogDao {
    /**
     * The entity's id defaults to 0, so Room autogenerates a new id on every insert.
     */
    @Insert
    suspend fun insert(entry: EventLogEntity)

    /**
     * Because the Flow re-queries on any event_log write, inserts, clear and trims all trigger a
     * new emission.
     */
    @Query("SELECT * FROM event_log ORDER BY timestampMs DESC LIMIT :limit")
    fun observeRecent(limit: Int): Flow<List<EventLogEntity>>

    @Query("SELECT * FROM event_log ORDER BY timestampMs DESC")
    suspend fun getAll(): List<EventLogEntity>

    @Query("DELETE FROM event_log")
    suspend fun clear()

    /** Keep only the most recent [keep] entries. */
    @Query("DELETE FROM event_log WHERE id NOT IN (SELECT id FROM event_log ORDER BY timestampMs DESC LIMIT :keep)")
    suspend fun trimToMostRecent(keep: Int)
}
