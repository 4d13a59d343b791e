/*
 * Launches MainActivity with preferences cleared and onboarding marked done, opens the stability
 * hub from Home and walks its cards. Each action button is checked by the action of the intent it
 * starts, read from the application's Robolectric shadow. It then marks battery use as
 * unrestricted and moves the activity through STARTED back to RESUMED, which stands for returning
 * from system settings. It dismisses and restores the notifications card and leaves with Back. see
 * waits up to five seconds for exact text, while click taps the first match without waiting.
 */
package io.fenvevo.feature.stability

import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.app.MainActivity
import io.fenvevo.core.domain.model.StabilityChecklistItem
import io.fenvevo.feature.stability.oem.OemGuidance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stability hub, opened from Home as a user opens it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class StabilityScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    private val component = app.generatedComponent() as SingletonCImpl
    private val stability = SingletonCImpl.stabilityRepositoryImplProvider(component).get()

    private fun see(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    private fun opens(text: String, action: String) {
        click(text)
        // nextStartedActivity removes the intent it returns, so each call checks only the button
        // just tapped.
        assertEquals(action, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun cardsOpenTheirSettingsNotNowIsKeptTheHubRefreshesOnResumeAndBackReturns() {
        runBlocking {
            SingletonCImpl.provideDataStoreProvider(component).get().edit { it.clear() }
            stability.setOnboardingCompleted()
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        see("Allow-list firewall")
        // The Home card that opens the hub.
        click("Keep FenveVo running")
        see("Protection stability")
        see("Start protection from the Home tab to block apps that aren't on your allow list.")
        opens("Allow notifications", Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        opens("Open VPN settings", Settings.ACTION_VPN_SETTINGS)
        click("Show steps")
        // The test expects the generic guidance block, bullet-prefixed, on the test device.
        see("• " + OemGuidance.genericBlock.steps.first())
        opens("Allow unrestricted battery use", Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)

        // Back from Android's settings with battery use allowed: the card reads Done.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Dropping to STARTED and back to RESUMED fires the resume path, and the hub re-reads the
        // battery setting there.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        see("Battery: unrestricted")

        click("Not now") // the notifications card
        see("Undo")
        // Waits until the dismissal is stored, not only shown, so Undo acts on a persisted choice.
        rule.waitUntil(5_000) { runBlocking { stability.observeDismissed(StabilityChecklistItem.Notifications).first() } }
        click("Undo")
        // The Undo prompt going away is taken as the restore having run.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Undo").fetchSemanticsNodes().isEmpty() }

        rule.onNodeWithContentDescription("Back").performClick()
        see("Allow-list firewall")
        // After Back, no node carries the hub title, so the hub is gone and not just covered.
        assertTrue(rule.onAllNodesWithText("Protection stability").fetchSemanticsNodes().isEmpty())
    }
}
