/*
 * Tests three DataStore-backed repositories that share fenveVoDataStore. Each test first checks
 * the defaults, then sets values and reads them back. Some reads go through new repository
 * instances, which shows the values live in the store rather than in the objects. clear() empties
 * the store before each test so every test starts from the defaults.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.domain.model.StabilityChecklistItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Settings, theme and stability flags kept in the app's one DataStore. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PreferencesRepositoriesTest {
    private val dataStore = ApplicationProvider.getApplicationContext<Context>().fenveVoDataStore

    @Before fun clear() { runBlocking { dataStore.edit { it.clear() } } }

    @Test fun settingsThemeAndStabilityFlagsAreKept() = runBlocking {
        val settings = SettingsRepositoryImpl(dataStore)
        val theme = ThemeRepositoryImpl(dataStore)
        val stability = StabilityRepositoryImpl(dataStore)
        // The defaults are false for showing system apps, no theme id (null), and onboarding not
        // completed.
        assertEquals(false, settings.observeShowSystemApps().first())
        assertEquals(null, theme.observeThemeId().first())
        assertEquals(false, stability.observeOnboardingCompleted().first())

        settings.setShowSystemApps(true)
        theme.setThemeId("forest")
        stability.setOnboardingCompleted()
        stability.setDismissed(StabilityChecklistItem.Oem, true)

        // New instances over the same store see the stored values.
        assertEquals(true, SettingsRepositoryImpl(dataStore).observeShowSystemApps().first())
        assertEquals("forest", ThemeRepositoryImpl(dataStore).observeThemeId().first())
        assertEquals(true, stability.observeOnboardingCompleted().first())
        // There is one value per StabilityChecklistItem entry, in declaration order; only Oem,
        // dismissed above, reads true.
        assertEquals(
            listOf(false, false, false, true),
            StabilityChecklistItem.entries.map { stability.observeDismissed(it).first() },
        )
        // setDismissed(false) undoes a dismissal.
        stability.setDismissed(StabilityChecklistItem.Oem, false)
        assertEquals(false, stability.observeDismissed(StabilityChecklistItem.Oem).first())
    }
}
