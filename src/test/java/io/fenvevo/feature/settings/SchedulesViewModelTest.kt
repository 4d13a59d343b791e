package io.fenvevo.feature.settings

import android.app.AlarmManager
import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.Schedule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SchedulesViewModelTest {
    private val graph = AppGraph()
    private val vm = SchedulesViewModel(graph.schedules, graph.profiles)
    private val alarms = shadowOf(graph.context.getSystemService(AlarmManager::class.java))

    private fun schedules() = runBlocking { graph.schedules.observeSchedules().first() }

    @Test fun addArmsAnAlarmSwitchOffCancelsItDeleteRemoves() {
        val profileId = runBlocking { graph.profiles.observeProfiles().first() }.single().id
        // 08:30 on Monday and Friday (Sunday is bit 0).
        vm.addSchedule(profileId, 8 * 60 + 30, 0b100010)
        vm.settle()
        val added = schedules().single()
        assertEquals(Schedule(added.id, profileId, 510, 0b100010, true), added)
        assertEquals(1, alarms.scheduledAlarms.size)

        vm.setEnabled(added.id, false)
        vm.settle()
        assertEquals(false, schedules().single().enabled)
        assertTrue(alarms.scheduledAlarms.isEmpty())

        vm.delete(added.id)
        vm.settle()
        assertTrue(schedules().isEmpty())
    }
}
