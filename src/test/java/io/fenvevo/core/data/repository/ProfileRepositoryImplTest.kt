/*
 * Tests ProfileRepositoryImpl through Repos. Names are trimmed on create and rename, activating a
 * profile logs a switch, and deleting a profile also removes its app rules. Deleting the only
 * remaining profile has no effect, and deleting an inactive profile keeps the active one.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.Profile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileRepositoryImplTest {
    private val r = Repos()

    @After fun close() = r.db.close()

    @Test fun profilesAreCreatedRenamedActivatedAndDeleted() = runBlocking {
        val default = r.profiles.observeProfiles().first().single()
        // The fields of Profile are id, name and isActive; the single profile on a fresh database
        // is the active Default.
        assertEquals(Profile(default.id, "Default", true), default)
        // "  Work " is stored as "Work" and " Office " as "Office".
        val work = r.profiles.createProfile("  Work ")
        r.profiles.renameProfile(work, " Office ")
        r.profiles.setActiveProfile(work)
        // After activation, Office is listed first and Default is no longer active.
        assertEquals(listOf(Profile(work, "Office", true), default.copy(isActive = false)), r.profiles.observeProfiles().first())
        // The switch event names the profile by its current, renamed name.
        assertEquals("Switched to \"Office\"", r.events(1).single().detail)

        // The rule is written while Work is active, so it belongs to Work.
        r.rules.setAllowedOnAll("com.a", true)
        r.profiles.deleteProfile(work)
        // Unlike the DAO's delete, deleting the active profile here leaves Default active again:
        // the listed profile equals default with isActive true.
        assertEquals(listOf(default), r.profiles.observeProfiles().first())
        // The deleted profile's app rules are gone too.
        assertEquals(emptyList<Any>(), r.db.appFirewallStateDao().observeForProfile(work).first())

        r.profiles.deleteProfile(default.id)
        // Deleting the only remaining profile is refused, and the list is unchanged.
        assertEquals(listOf(default), r.profiles.observeProfiles().first())
    }

    @Test fun deletingAnInactiveProfileKeepsTheActiveOne() = runBlocking {
        val default = r.activeId()!!
        r.profiles.deleteProfile(r.profiles.createProfile("Work"))
        assertEquals(default, r.activeId())
    }
}
