/*
 * Drives Home through a launched MainActivity on the singleton component's stores. start clears
 * the DataStore, can seed three update_available entries, marks onboarding completed and then
 * launches. The main test walks the VPN lifecycle: ShadowVpnService makes prepare return a consent
 * intent, the activity result is fed back by hand, and the start and stop service intents are read
 * from the shadow application. Runtime states are set directly on the VpnStateStore to drive what
 * Home shows. The consent override is reset after each test.
 */
package io.fenvevo.feature.home

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.app.MainActivity
import io.fenvevo.core.domain.model.NetworkType
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.service.vpn.FenveVoVpnIntents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** Home as a user drives it from MainActivity. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    private val component = app.generatedComponent() as SingletonCImpl
    /**
     * Setting runtime states on this store is what makes Home show running, error or limit states.
     */
    private val store = SingletonCImpl.vpnStateStoreProvider(component).get()

    private fun start(update: Boolean = false): ActivityScenario<MainActivity> {
        runBlocking {
            SingletonCImpl.provideDataStoreProvider(component).get().edit {
                it.clear()
                if (update) {
                    it[longPreferencesKey("update_available_code")] = 26
                    it[stringPreferencesKey("update_available_name")] = "0.9.1"
                    it[stringPreferencesKey("update_available_url")] = "https://example.org/fenvevo-0.9.1"
                }
            }
            SingletonCImpl.stabilityRepositoryImplProvider(component).get().setOnboardingCompleted()
        }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun noConsentNeeded() = ShadowVpnService.setPrepareResult(null)

    private fun see(text: String, count: Int = 1) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().size >= count }

    /**
     * onFirst picks the first match when a text appears several times.
     */
    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    @Test
    fun startAsksConsentStartsOnOkStopsAndShowsErrorsAndTheDataLimit() {
        val consent = Intent("android.net.vpn.CONSENT")
        ShadowVpnService.setPrepareResult(consent)
        val scenario = start()
        see("Protection off")
        click("Start Protection")
        scenario.onActivity {
            // The consent intent must be started for a result, and RESULT_OK fed back is what
            // triggers the start request.
            val asked = shadowOf(it).nextStartedActivityForResult
            assertEquals(consent, asked.intent)
            shadowOf(it).receiveResult(asked.intent, Activity.RESULT_OK, null)
        }
        assertEquals(FenveVoVpnIntents.ACTION_START, shadowOf(app).nextStartedService.action)

        // A single rule allowing mobile gives the count of one in the running message.
        runBlocking { SingletonCImpl.firewallRuleRepositoryImplProvider(component).get().setAllowed("com.maps", NetworkType.MOBILE, true) }
        store.updateState(VpnRuntimeState.Running)
        see("1 app(s) allowed online. Every other app is blocked.")
        click("Stop Protection")
        assertEquals(FenveVoVpnIntents.ACTION_STOP, shadowOf(app).nextStartedService.action)

        store.updateState(VpnRuntimeState.Error("Protection failed: tun closed"))
        see("Protection failed: tun closed", count = 2) // the card and the snackbar
        see("Stopped (error)")

        store.updateState(VpnRuntimeState.Running)
        SingletonCImpl.dataUsageRepositoryImplProvider(component).get().let {
            // With a zero baseline and a 1,000-byte limit switched on, a sample of 600 and 400
            // bytes totals 1,000, which reaches the limit.
            runBlocking { it.primeBaseline(0, 0); it.setLimit(1_000, true); it.recordSample(600, 400) }
        }
        see("Data limit reached")
    }

    @Test
    fun updateCardOpensTheDownloadPage() {
        start(update = true)
        see("FenveVo 0.9.1 is out. Download it from the website to update.")
        click("Open download page")
        // The download link opens as an ACTION_VIEW activity carrying the stored URL as its data.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/fenvevo-0.9.1", opened.dataString)
    }
}
