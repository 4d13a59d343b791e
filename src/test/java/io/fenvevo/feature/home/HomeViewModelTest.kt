/*
 * Tests HomeViewModel with its collaborators built by hand over a Room database and the app's
 * preferences DataStore, under a plain Application. The VPN controller is real, so starts and
 * stops surface as service intents on the shadow application, and ShadowVpnService decides whether
 * consent is needed. For state checks the test pushes runtime states into VpnStateStore and writes
 * rules and usage samples. It then polls with until while a collector on the main dispatcher keeps
 * vm.state subscribed. After each test the collectors are cancelled, the database is closed and
 * the DataStore is cleared.
 */
package io.fenvevo.feature.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.di.DefaultProfileCallback
import io.fenvevo.core.data.repository.DataUsageRepositoryImpl
import io.fenvevo.core.data.repository.EventLogRepositoryImpl
import io.fenvevo.core.data.repository.FirewallRuleRepositoryImpl
import io.fenvevo.core.data.repository.UpdateRepositoryImpl
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.domain.model.NetworkType
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.service.vpn.FenveVoVpnIntents
import io.fenvevo.service.vpn.FenveVoVpnService
import io.fenvevo.service.vpn.VpnControllerImpl
import io.fenvevo.service.vpn.VpnStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

/** Start with VPN consent, stop, and the state Home shows, with the repositories built as the component builds them. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.databaseBuilder(app, FenveVoDatabase::class.java, "fenvevo.db")
        .addCallback(DefaultProfileCallback()).build()
        .also { it.openHelper.writableDatabase } // opened now, so close() never meets an open in flight (Room deadlocks on that)
    private val eventLog = EventLogRepositoryImpl(db.eventLogDao())
    /**
     * The same store is handed to the controller below, so updateState here is what the view model
     * observes.
     */
    private val store = VpnStateStore(eventLog)
    private val rules = FirewallRuleRepositoryImpl(db.appFirewallStateDao(), db.profileDao(), eventLog)
    private val dataUsage = DataUsageRepositoryImpl(app.fenveVoDataStore, eventLog)
    private val vm = HomeViewModel(VpnControllerImpl(app, store), rules, dataUsage, UpdateRepositoryImpl(app, app.fenveVoDataStore))
    private val collectors = CoroutineScope(Dispatchers.Main)

    @After
    fun clear() {
        collectors.cancel()
        db.close()
        runBlocking { app.fenveVoDataStore.edit { it.clear() } }
    }

    @Test
    fun startAsksForConsentAndStartsOnlyWhenItIsGiven() {
        val consent = Intent("android.net.vpn.CONSENT")
        ShadowVpnService.setPrepareResult(consent)
        // With a consent intent set, requestVpnPermission returns that very intent for the screen
        // to launch.
        assertSame(consent, vm.requestVpnPermission(app))
        vm.onVpnPermissionResult(Activity.RESULT_CANCELED)
        // A cancelled result must start no service.
        assertNull(shadowOf(app).nextStartedService)

        vm.onVpnPermissionResult(Activity.RESULT_OK)
        assertEquals(FenveVoVpnIntents.ACTION_START, shadowOf(app).nextStartedService.action)
        ShadowVpnService.setPrepareResult(null)
        // Once consent needs no asking, requestVpnPermission returns null.
        assertNull(vm.requestVpnPermission(app))

        store.updateState(VpnRuntimeState.Running)
        vm.stop()
        val stop = shadowOf(app).nextStartedService
        // The stop intent is explicit and names FenveVoVpnService by class.
        assertEquals(FenveVoVpnService::class.java.name, stop.component?.className)
        assertEquals(FenveVoVpnIntents.ACTION_STOP, stop.action)
    }

    @Test
    fun stateShowsTheVpnAppsAllowedOnEitherNetworkAndTheDataLimitBlock() {
        collectors.launch { vm.state.collect {} }
        runBlocking {
            rules.setAllowed("com.maps", NetworkType.WIFI, true)
            rules.setAllowed("com.mail", NetworkType.MOBILE, true)
            // Three rules give a count of two: one allowed on Wi-Fi and one on mobile, while the
            // one with Wi-Fi set false does not count.
            rules.setAllowed("com.game", NetworkType.WIFI, false)
        }
        store.updateState(VpnRuntimeState.Running)
        until { vm.state.value.let { it.runtimeState == VpnRuntimeState.Running && it.allowedAppCount == 2 } }

        runBlocking {
            dataUsage.primeBaseline(0, 0)
            dataUsage.setLimit(1_000, true)
            dataUsage.recordSample(600, 400)
        }
        // 600 plus 400 bytes reaches the 1,000-byte limit.
        until { vm.state.value.dataLimitReached }
    }

    private fun until(condition: () -> Boolean) {
        repeat(500) {
            // 500 rounds at 10 ms each allow about five seconds.
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
