/*
 * Adds a schedule on the schedule screen and follows it into storage and into Robolectric's
 * AlarmManager shadow. Adding sets exactly one alarm, and the stored row points at the single
 * profile present at launch. Switching it off cancels the alarm and stores enabled as false, and
 * delete brings the empty state back.
 */
package io.fenvevo.feature.settings

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.Schedule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class SchedulesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppStart(rule)

    @Test
    fun aScheduleIsAddedWithItsAlarmSwitchedOffAndDeleted() {
        app.launch()
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
        // Taken before any schedule exists; single fails unless exactly one profile is present at
        // launch.
        val profileId = runBlocking { app.profiles.observeProfiles().first() }.single().id
        app.openSettings("Manage schedules")
        app.see("No schedules yet.")
        app.click("Add schedule")
        app.see("New schedule")
        // Every day starts selected; Sunday (bit 0) is turned off. The picker starts at 00:00.
        app.click("Sun")
        app.click("Add")
        app.see("Mon, Tue, Wed, Thu, Fri, Sat")
        app.see("00:00")
        // The alarm is set once the stored row is.
        app.until { alarms.scheduledAlarms.size == 1 }
        val stored = runBlocking { app.schedules.observeSchedules().first() }.single()
        // 0b1111110 has bits 1 to 6 set and bit 0 clear: Sunday is off and the other six days are
        // on, as the screen listed them.
        assertEquals(Schedule(stored.id, profileId, 0, 0b1111110, true), stored)

        // onNode demands exactly one match, so the schedule's switch has to be the only toggleable
        // node once the dialog is closed.
        rule.onNode(isToggleable()).performClick()
        app.until { alarms.scheduledAlarms.isEmpty() }
        assertEquals(false, runBlocking { app.schedules.observeSchedules().first() }.single().enabled)

        // Delete needs no confirmation: the empty-state text returns right after the click.
        rule.onNodeWithContentDescription("Delete schedule").performClick()
        app.see("No schedules yet.")
    }
}
