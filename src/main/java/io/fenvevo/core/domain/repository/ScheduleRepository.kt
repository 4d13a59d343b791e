package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.Schedule
import kotlinx.coroutines.flow.Flow

interface ScheduleRepository {
    fun observeSchedules(): Flow<Any>
    /**
     * Takes a whole Schedule; delete and enable calls take only its Long id.
     */
    suspend fun saveSchedule(schedule: Schedule)
    suspend fun deleteSchedule(id: Long)
    suspend fun setScheduleEnabled(id: Long, enabled: Boolean)
}
