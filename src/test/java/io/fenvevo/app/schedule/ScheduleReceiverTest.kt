/*
 * Stores a daily schedule for a new "Work" profile without arming it, then sends ScheduleReceiver
 * either the apply-schedule action or the boot broadcast. Each test waits until Work is the active
 * profile and an alarm is set, then checks that exactly one alarm exists, so rearming leaves a
 * single alarm.
 */
package io.fenvevo.app.schedule

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.core.data.database.entity.ScheduleEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ScheduleReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    private val c = app.generatedComponent() as SingletonCImpl
    private val profileDao = SingletonCImpl.profileDao(c)
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** A schedule for every day that switches to a new profile "Work" at [minuteOfDay]; stored without arming it. */
    private fun workSchedule(minuteOfDay: Int) = runBlocking {
        val work = SingletonCImpl.profileRepositoryImplProvider(c).get().createProfile("Work")
        // The mask 0b1111111 has all seven day bits set, so the schedule applies on every day.
        work to SingletonCImpl.scheduleDao(c).insert(ScheduleEntity(profileId = work, minuteOfDay = minuteOfDay, daysOfWeekMask = 0b1111111, enabled = true))
    }

    private fun receive(intent: Intent, activeProfile: Long) = runBlocking {
        // The explicit class name delivers the broadcast to the receiver without any manifest
        // intent filter.
        app.sendBroadcast(intent.setClassName(app, ScheduleReceiver::class.java.name))
        shadowOf(Looper.getMainLooper()).idle()
        // Polls every 20 ms for up to 5 s, because the receiver finishes its work off the main
        // thread.
        withTimeout(5_000) { while (profileDao.activeId() != activeProfile || alarms.scheduledAlarms.isEmpty()) delay(20) }
    }

    @Test fun alarmAppliesItsScheduleAndRearms() {
        // 23 * 60 + 59 = 1439, the last minute of the day.
        val (work, id) = workSchedule(23 * 60 + 59)
        receive(Intent("io.fenvevo.app.action.APPLY_SCHEDULE").putExtra("schedule_id", id), work)
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test fun bootAppliesTheScheduleInForceAndRearms() {
        // Minute 0 has always passed by the time the test runs, so this schedule is the one in
        // force at boot.
        val (work, _) = workSchedule(0)
        receive(Intent(Intent.ACTION_BOOT_COMPLETED), work)
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
