/*
 * Tests ScheduleRepositoryImpl with the ScheduleAlarmScheduler built by Repos, reading armed
 * alarms from Robolectric's shadow AlarmManager. Saving an enabled schedule with weekdays arms one
 * alarm that carries the schedule id, while disabling it or clearing its weekdays leaves no alarm.
 * handleApply switches the active profile only on a weekday in the schedule's mask.
 * applyEffectiveNow applies the enabled schedule that started last.
 */
package io.fenvevo.core.data.schedule

import android.app.AlarmManager
import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.repository.Repos
import io.fenvevo.core.domain.model.Schedule
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Schedules through ScheduleRepositoryImpl and the alarms its scheduler arms. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ScheduleAlarmSchedulerTest {
    private val r = Repos()
    private val alarms = shadowOf(r.context.getSystemService(AlarmManager::class.java))
    /**
     * The seven low bits are set, one per weekday.
     */
    private val everyDay = 0x7f

    @After fun close() = r.db.close()

    @Test fun savingEnablingAndDeletingArmOrCancelTheAlarm() = runBlocking {
        val now = ZonedDateTime.now()
        // The Schedule fields are id, profileId, minuteOfDay, daysOfWeekMask and enabled; id 0
        // creates a new row, and minute 0 is midnight.
        val id = r.schedules.upsert(Schedule(0, 1, 0, everyDay, true))
        val alarm = alarms.scheduledAlarms.single()
        // Today's midnight has already passed, so the alarm is set for the start of tomorrow in
        // the local zone.
        assertEquals(now.toLocalDate().plusDays(1).atStartOfDay(now.zone).toInstant().toEpochMilli(), alarm.triggerAtTime)
        // The alarm's PendingIntent carries the schedule id under EXTRA_SCHEDULE_ID.
        assertEquals(id, shadowOf(alarm.operation).savedIntent.getLongExtra(ScheduleAlarmScheduler.EXTRA_SCHEDULE_ID, 0))

        r.schedules.setEnabled(id, false)
        assertEquals(0, alarms.scheduledAlarms.size)
        // With an empty weekday mask, no alarm is armed even though enabled is true.
        r.schedules.upsert(Schedule(id, 1, 0, 0, true))
        assertEquals(0, alarms.scheduledAlarms.size)
        r.schedules.setEnabled(id, true)
        r.schedules.upsert(Schedule(id, 1, 0, everyDay, true))
        // Re-enabling and saving with weekdays arms a single alarm again.
        assertEquals(1, alarms.scheduledAlarms.size)
        r.schedules.delete(id)
        assertEquals(emptyList<Schedule>(), r.schedules.observeSchedules().first())
    }

    @Test fun anAlarmAppliesItsProfileOnlyOnItsWeekdays() = runBlocking {
        // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday). Taking it modulo 7 puts Sunday at
        // bit 0; Wednesday, value 3, is bit 3.
        val today = ZonedDateTime.now().dayOfWeek.value % 7
        val default = r.activeId()
        val work = r.profiles.createProfile("Work")
        // The xor clears today's bit, leaving every other day.
        val notToday = r.schedules.upsert(Schedule(0, work, 0, everyDay xor (1 shl today), true))
        r.scheduler.handleApply(notToday)
        // Today isn't in the mask, so the active profile stays unchanged.
        assertEquals(default, r.activeId())
        r.scheduler.handleApply(r.schedules.upsert(Schedule(0, work, 0, 1 shl today, true)))
        assertEquals(work, r.activeId())
        // Both enabled schedules with weekdays keep an armed alarm.
        assertEquals(2, alarms.scheduledAlarms.size)
    }

    @Test fun atBootTheScheduleThatStartedLastIsApplied() = runBlocking {
        // The current time in minutes since midnight; 14:05 gives 845.
        val now = LocalTime.now().let { it.hour * 60 + it.minute }
        val work = r.profiles.createProfile("Work")
        val home = r.profiles.createProfile("Home")
        r.schedules.upsert(Schedule(0, home, 0, everyDay, true))
        r.schedules.upsert(Schedule(0, work, now, everyDay, true))
        // The disabled Home schedule at the same minute is ignored, so Work, started at the
        // current minute, beats Home's midnight start.
        r.schedules.upsert(Schedule(0, home, now, everyDay, false))
        r.scheduler.applyEffectiveNow()
        assertEquals(work, r.activeId())
    }
}
