package io.fenvevo.core.data.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenvevo.core.data.database.dao.ScheduleDao
import io.fenvevo.core.data.database.entity.ScheduleEntity
import io.fenvevo.core.domain.model.ScheduleDays
import io.fenvevo.core.domain.repository.ProfileRepository
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Programa con `AlarmManager` una alarma por programación y, al dispararse, activa el perfil
 * de esa programación.
 *
 * `setAndAllowWhileIdle` no repite, así que cada disparo termina con `sync()`, que vuelve a
 * programar la próxima alarma de cada programación activa y cancela la de las inactivas.
 */
@Singleton
class ScheduleAlarmScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scheduleDao: ScheduleDao,
    private val profileRepository: ProfileRepository,
) {

    /**
     * Activa el perfil de la programación activa que comenzó más recientemente, buscando
     * hasta siete días hacia atrás. Si ninguna comenzó, no hace nada.
     */
    suspend fun applyEffectiveNow() {
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        val best = scheduleDao.getAll().filter { it.enabled }
            .mapNotNull { schedule ->
                val time = LocalTime.of(schedule.minuteOfDay / 60, schedule.minuteOfDay % 60)
                // The range 0..7 covers today plus seven days back, so a start time still ahead
                // today is found on the same weekday last week.
                val start = (0..7).firstNotNullOfOrNull { daysBack ->
                    val date = now.toLocalDate().minusDays(daysBack.toLong())
                    val startAt = ZonedDateTime.of(date, time, now.zone)
                    // dayOfWeek.value runs Monday 1 to Sunday 7, so % 7 maps Sunday to 0 and
                    // leaves the other days as 1 to 6.
                    if (ScheduleDays.contains(schedule.daysOfWeekMask, date.dayOfWeek.value % 7) && !startAt.isAfter(now)) {
                        startAt.toInstant().toEpochMilli()
                    } else {
                        null
                    }
                }
                start?.let { it to schedule.profileId }
            }
            .maxByOrNull { it.first }
        best?.let { profileRepository.setActiveProfile(it.second) }
    }

    /** Alarma disparada para [id]: activa su perfil si hoy es uno de sus días y reprograma. */
    suspend fun handleApply(id: Long) {
        // Even when the schedule no longer exists, the others are still rescheduled.
        val schedule = scheduleDao.getById(id) ?: return sync()
        if (schedule.enabled && ScheduleDays.contains(
                schedule.daysOfWeekMask,
                ZonedDateTime.now(ZoneId.systemDefault()).dayOfWeek.value % 7,
            )
        ) {
            profileRepository.setActiveProfile(schedule.profileId)
        }
        sync()
    }

    /** Programa la próxima alarma de cada programación activa y cancela la de las demás. */
    suspend fun sync() {
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        scheduleDao.getAll().forEach { schedule ->
            val pi = pendingIntent(schedule.id)
            val next = if (!schedule.enabled) null else nextStart(now, schedule)
            if (next == null) {
                am.cancel(pi)
            } else {
                am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pi)
            }
        }
    }

    /**
     * Próximo instante (epoch-ms) posterior a [now], en uno de los días de la programación y
     * dentro de los próximos siete días, o `null` si no hay ninguno.
     */
    private fun nextStart(now: ZonedDateTime, schedule: ScheduleEntity): Long? {
        val time = LocalTime.of(schedule.minuteOfDay / 60, schedule.minuteOfDay % 60)
        // The range 0..7 includes the same weekday next week, for when today's time has already
        // passed.
        for (daysAhead in 0..7) {
            val date = now.toLocalDate().plusDays(daysAhead.toLong())
            val startAt = ZonedDateTime.of(date, time, now.zone)
            // The check is strictly after now, so a time equal to now moves to its next matching
            // day.
            if (ScheduleDays.contains(schedule.daysOfWeekMask, date.dayOfWeek.value % 7) && startAt.isAfter(now)) {
                return startAt.toInstant().toEpochMilli()
            }
        }
        return null
    }

    private fun pendingIntent(id: Long): PendingIntent {
        val intent = Intent(ACTION_APPLY_SCHEDULE)
            .setClassName(context.packageName, SCHEDULE_RECEIVER_CLASS)
            .putExtra(EXTRA_SCHEDULE_ID, id)
        // The request code and action identify the alarm per schedule, so cancel and a later set
        // replace the same alarm. FLAG_UPDATE_CURRENT refreshes the extra.
        return PendingIntent.getBroadcast(
            context, id.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    companion object {
        const val ACTION_APPLY_SCHEDULE = "io.fenvevo.app.action.APPLY_SCHEDULE"
        const val SCHEDULE_RECEIVER_CLASS = "io.fenvevo.app.schedule.ScheduleReceiver"
        const val EXTRA_SCHEDULE_ID = "schedule_id"
    }
}
