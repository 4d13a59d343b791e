/*
 * Runs the six-step first-run wizard in MainActivity with a cleared DataStore. It checks each
 * step's title, the settings intent each button starts, and that both Finish and Skip setup land
 * on Home with completion stored. endWithAWriteInFlight holds a second DataStore edit open on the
 * IO dispatcher while the last button is tapped, then releases it. The completion write therefore
 * queues behind another write and must still land. The DataStore and stability repository come
 * from the app's singleton component, so the test reads what the activity wrote.
 */
package io.fenvevo.feature.stability.onboarding

import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.app.MainActivity
import io.fenvevo.core.domain.model.StabilityChecklistItem
import io.fenvevo.feature.stability.oem.OemGuidance
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first-run wizard, step by step, from MainActivity. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class OnboardingRouteTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    private val component = app.generatedComponent() as SingletonCImpl
    private val stability = SingletonCImpl.stabilityRepositoryImplProvider(component).get()

    private fun see(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    /**
     * Returns the started intent so callers can check more than its action, such as its data.
     */
    private fun opens(text: String, action: String) = shadowOf(app).run {
        click(text)
        nextStartedActivity.also { assertEquals(action, it.action) }
    }

    private val dataStore = SingletonCImpl.provideDataStoreProvider(component).get()

    private fun launch() {
        // An empty DataStore means onboarding is not done, so the launch opens the wizard at step
        // 1.
        runBlocking { dataStore.edit { it.clear() } }
        ActivityScenario.launch(MainActivity::class.java)
        see("Set up FenveVo (1 of 6)")
    }

    /** Taps [button] while another DataStore write is still in flight: Home opens with the wizard stored as done. */
    private fun endWithAWriteInFlight(button: String) {
        // started tells the test that the blocking edit holds the DataStore; gate keeps it holding
        // until the tap has been made.
        val (started, gate) = CompletableDeferred<Unit>() to CompletableDeferred<Unit>()
        // DataStore applies edits one at a time, so any write the tap starts waits behind this
        // edit until gate completes.
        CoroutineScope(Dispatchers.IO).launch { dataStore.edit { started.complete(Unit); gate.await() } }
        // Blocks until the edit is inside its transform, so the tap really meets a write in
        // flight.
        runBlocking { started.await() }
        click(button)
        // The UI settles while the write is still blocked; Home must still appear once the gate
        // opens.
        rule.waitForIdle()
        gate.complete(Unit)
        see("Allow-list firewall")
        assertEquals(true, runBlocking { stability.observeOnboardingCompleted().first() })
    }

    @Test
    fun everyStepInOrderAndFinishingGoesHomeAndIsKept() {
        launch()
        click("Next")
        see("Why FenveVo uses Android's VPN service")
        click("Next")
        see("Set up FenveVo (3 of 6)")
        // This step asks for the battery exemption directly, with the app's package uri as data,
        // whereas the hub's card opens the general optimisation settings.
        val request = opens("Allow unrestricted battery use", Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        assertEquals("package:${app.packageName}", request.dataString)
        click("Skip")
        see("Set up FenveVo (4 of 6)")
        opens("Allow notifications", Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        click("Skip")
        see("Set up FenveVo (5 of 6)")
        opens("Open VPN settings", Settings.ACTION_VPN_SETTINGS)
        click("Next")
        // The generic block's last step, bullet-prefixed, marks the sixth step.
        see("• " + OemGuidance.genericBlock.steps.last())
        endWithAWriteInFlight("Finish")
        // Skipping a step is the hub's "Not now" for its card.
        assertEquals(true, runBlocking { stability.observeDismissed(StabilityChecklistItem.Notifications).first() })
    }

    @Test
    fun skipSetupGoesHomeAndIsKept() {
        launch()
        // Skip setup is tapped on step 1 and must store completion just as Finish does.
        endWithAWriteInFlight("Skip setup")
    }
}
