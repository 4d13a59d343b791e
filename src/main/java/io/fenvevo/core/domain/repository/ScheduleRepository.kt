package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.Schedule
import kotlinx.coroutines.flow.Flow

interface ScheduleRepository {
    fun observeSchedules(): Flow<List<Schedule>>
    /**
     * Takes a whole Schedule (id 0 inserts) and returns its id; delete and enable calls take only
     * its Long id.
     */
    suspend fun upsert(schedule: Schedule): Long
    suspend fun delete(id: Long)
    suspend fun setEnabled(id: Long, enabled: Boolean)
}
