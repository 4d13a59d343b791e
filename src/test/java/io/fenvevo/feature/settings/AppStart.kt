/*
 * Shared helper for the settings screen tests. It reads repositories from the application's
 * singleton component. launch resets the DataStore and marks onboarding completed before starting
 * MainActivity. The remaining methods wait for text and click it on the given compose rule. Waits
 * poll for up to five seconds, and until also runs the main looper on each poll, so suspending
 * reads see writes made by view models.
 */
package io.fenvevo.feature.settings

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** MainActivity started from the launcher after onboarding, and the component it runs on. */
internal class AppStart(private val rule: ComposeTestRule) {
    val component = ApplicationProvider.getApplicationContext<FenveVoApplication>().generatedComponent() as SingletonCImpl
    val profiles = SingletonCImpl.profileRepositoryImplProvider(component).get()
    val schedules = SingletonCImpl.scheduleRepositoryImplProvider(component).get()
    val dataUsage = SingletonCImpl.dataUsageRepositoryImplProvider(component).get()

    fun launch(): ActivityScenario<MainActivity> {
        runBlocking {
            SingletonCImpl.provideDataStoreProvider(component).get().edit { it.clear() }
            SingletonCImpl.stabilityRepositoryImplProvider(component).get().setOnboardingCompleted()
        }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    fun openSettings(link: String) {
        // Requiring a selectable node targets the Settings navigation item rather than any other
        // text reading Settings.
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        click(link)
    }

    fun see(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun gone(text: String) {
        // gone waits for idle once instead of polling, so the text must already be removed when
        // composition settles.
        rule.waitForIdle()
        assertTrue(rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty())
    }

    fun click(text: String) {
        // Waiting first means a late text fails only after the timeout, not on the first lookup.
        see(text)
        rule.onAllNodesWithText(text).onFirst().performClick()
    }

    /** Waits for stored state; the main looper runs meanwhile, as view-model work resumes on it. */
    fun until(condition: suspend () -> Boolean) = rule.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        // runBlocking lets the condition suspend, for example to read a flow's first value.
        runBlocking { condition() }
    }
}
