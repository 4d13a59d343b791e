/*
 * Keeps schedules in the database through the DAO and calls the alarm scheduler's sync after every
 * write, so alarms follow the stored rows. Reads map each entity to a domain Schedule field by
 * field.
 */
package io.fenvevo.core.data.repository

import io.fenvevo.core.data.database.dao.ScheduleDao
import io.fenvevo.core.data.database.entity.ScheduleEntity
import io.fenvevo.core.data.schedule.ScheduleAlarmScheduler
import io.fenvevo.core.domain.model.Schedule
import io.fenvevo.core.domain.repository.ScheduleRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ScheduleRepositoryImpl @Inject constructor(
    private val scheduleDao: ScheduleDao,
    private val scheduler: ScheduleAlarmScheduler
) : ScheduleRepository {

    override fun observeSchedules(): Flow<List<Schedule>> =
        scheduleDao.observeAll().map { list ->
            list.map { Schedule(it.id, it.profileId, it.minuteOfDay, it.daysOfWeekMask, it.enabled) }
        }

    override suspend fun upsert(schedule: Schedule): Long {
        // An id of 0 marks a new schedule: it is inserted, and the Long the DAO returns becomes
        // the result. Any other id updates the existing row and is returned unchanged, so an id of
        // 7 returns 7.
        val id = if (schedule.id != 0L) {
            scheduleDao.update(schedule.toEntity())
            schedule.id
        } else {
            scheduleDao.insert(schedule.toEntity())
        }
        // Sync runs only after the write finishes, so it sees the new row on both the insert and
        // the update path.
        scheduler.sync()
        return id
    }

    override suspend fun delete(id: Long) {
        scheduleDao.delete(id)
        scheduler.sync()
    }

    override suspend fun setEnabled(id: Long, enabled: Boolean) {
        scheduleDao.setEnabled(id, enabled)
        scheduler.sync()
    }

    private fun Schedule.toEntity() = ScheduleEntity(id, profileId, minuteOfDay, daysOfWeekMask, enabled)
}
