/*
 * Runs the VPN service the way Android would. The controller sends an intent, deliver takes it
 * from the application shadow and feeds it to a Robolectric service controller, and the test then
 * waits on the VpnStateStore. ShadowVpnServiceBuilder exposes the interface last established, and
 * awaitPassing polls it until its disallowed apps equal the expected set. Tests thereby see which
 * apps bypass capture as rules, network type and the data limit change. Consent is granted in
 * init, and the consent test overrides it.
 */
package io.fenvevo.service.vpn

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.repository.NetworkMonitorImpl
import io.fenvevo.core.data.repository.Repos
import io.fenvevo.core.domain.model.DataUsage
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.stubs.ShadowVpnServiceBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, shadows = [ShadowVpnServiceBuilder::class])
class FenveVoVpnServiceTest {
    private val r = Repos()
    private val app = r.context as Application
    private val store = VpnStateStore(r.eventLog)
    private val controller = VpnControllerImpl(app, store)
    private val cm = app.getSystemService(ConnectivityManager::class.java)!!
    private val own = app.packageName
    /**
     * Increased on every delivery, so each startCommand within a test gets a new id.
     */
    private var startId = 0

    init {
        // A null prepare result means no consent dialog is needed.
        ShadowVpnService.setPrepareResult(null) // the user has granted the VPN consent
    }

    @After fun close() = r.db.close()

    private fun network(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    /** Hands the intent the controller sent to the service, as Android does; fields set as ServiceCImpl sets them. */
    private fun deliver(to: ServiceController<FenveVoVpnService>? = null): ServiceController<FenveVoVpnService> {
        val intent = shadowOf(app).nextStartedService
        // Given a controller, the intent goes to that running service; otherwise a new service is
        // built and its injected fields are set by hand.
        val service = to?.withIntent(intent) ?: Robolectric.buildService(FenveVoVpnService::class.java, intent).also {
            it.get().stateStore = store
            it.get().firewallRuleRepository = r.rules
            it.get().dataUsageRepository = r.dataUsage
            it.get().networkMonitor = NetworkMonitorImpl(app)
        }
        return service.startCommand(0, ++startId)
    }

    private fun awaitState(state: VpnRuntimeState) = runBlocking { withTimeout(5_000) { store.state.first { it == state } } }

    /** Waits until the interface in place lets exactly [passing] through; every other app is captured. */
    private fun awaitPassing(vararg passing: String) = runBlocking {
        withTimeout(5_000) {
            // Disallowed apps bypass the VPN, so the expected set is the apps let through; it
            // polls every 20 ms for up to 5 seconds.
            while (ShadowVpnServiceBuilder.established?.disallowedApplications?.toSet() != passing.toSet()) delay(20)
        }
        // The allowed list stays empty: the interface captures by exclusion only.
        assertEquals(emptyList<String>(), ShadowVpnServiceBuilder.established!!.allowedApplications)
    }

    private fun startOnWifi(): ServiceController<FenveVoVpnService> {
        // Reports the active network as Wi-Fi before start, so Wi-Fi rules apply from the first
        // interface.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, network(NetworkCapabilities.TRANSPORT_WIFI))
        controller.startVpn()
        return deliver().also { awaitState(VpnRuntimeState.Running) }
    }

    @Test fun startGoesForegroundAndProtectsStopEndsIt() = runBlocking {
        val service = startOnWifi()
        // Starting must put the service in the foreground with the VPN notification.
        assertEquals(VpnNotificationFactory.NOTIFICATION_ID, shadowOf(service.get()).lastForegroundNotificationId)
        // With no rules, only the app's own package is let through.
        awaitPassing(own)
        assertEquals(listOf("Protection turned on"), r.events(1).map { it.detail })
        // sinceMillis is set while running and goes back to 0 on stop.
        assertTrue(store.status.value.sinceMillis > 0)

        controller.stopVpn()
        deliver(service)
        awaitState(VpnRuntimeState.Stopped)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(shadowOf(service.get()).notificationShouldRemoved)
        assertEquals(0L, store.status.value.sinceMillis)
        // Compared as sets, so the order in which the two events come back is not checked.
        assertEquals(setOf("Protection turned on", "Protection turned off"), r.events(2).map { it.detail }.toSet())
    }

    @Test fun capturedSetFollowsNetworkRulesAndLockdown() = runBlocking {
        // As the passing sets below show, com.wifi passes only on Wi-Fi, com.mobile only on
        // mobile, and com.none on neither.
        r.rules.setRule("com.wifi", true, false)
        r.rules.setRule("com.mobile", false, true)
        r.rules.setRule("com.none", false, false)
        startOnWifi()
        awaitPassing(own, "com.wifi")

        // The monitor's single registered callback is told the network is now cellular, and the
        // interface is rebuilt.
        shadowOf(cm).networkCallbacks.single().onCapabilitiesChanged(cm.activeNetwork!!, network(NetworkCapabilities.TRANSPORT_CELLULAR))
        awaitPassing(own, "com.mobile")

        // setAllowedOnAll lets com.none through on the current mobile network too.
        r.rules.setAllowedOnAll("com.none", true)
        awaitPassing(own, "com.mobile", "com.none")

        r.dataUsage.resetCounter()
        // With a baseline of 0 and 0, the next sample records 800 received and 200 sent: 1000 in
        // total.
        r.dataUsage.recordSample(0, 0)
        r.dataUsage.recordSample(800, 200)
        r.dataUsage.setLimit(1_000, true)
        // Usage reaches the limit of 1000 with its flag set, and then nothing passes, not even the
        // app itself.
        awaitPassing()
    }

    @Test fun trafficIsCountedFromStartToStop() = runBlocking {
        // These totals are the baseline; at stop, 5600 − 5000 = 600 received and 850 − 700 = 150
        // sent give DataUsage(600, 150).
        ShadowTrafficStats.setTotalRxBytes(5_000)
        ShadowTrafficStats.setTotalTxBytes(700)
        val service = startOnWifi()
        ShadowTrafficStats.setTotalRxBytes(5_600)
        ShadowTrafficStats.setTotalTxBytes(850)
        controller.stopVpn()
        deliver(service)
        awaitState(VpnRuntimeState.Stopped)
        assertEquals(DataUsage(600, 150), r.dataUsage.usageFlow.first())
    }

    @Test fun revokeStopsTheService() {
        val service = startOnWifi()
        // The system revoking the VPN must end in Stopped and a self-stop, with no stop intent.
        service.get().onRevoke()
        awaitState(VpnRuntimeState.Stopped)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test fun withoutConsentStartEndsInErrorAndStopThenStops() {
        // A non-null prepare intent means consent is missing, so the start ends in this Error and
        // the service stops itself.
        ShadowVpnService.setPrepareResult(Intent())
        controller.startVpn()
        val service = deliver()
        awaitState(VpnRuntimeState.Error("VPN permission not granted"))
        assertTrue(shadowOf(service.get()).isStoppedBySelf)

        controller.stopVpn()
        // Delivered to a freshly built service, since the first one already stopped itself.
        deliver()
        awaitState(VpnRuntimeState.Stopped)
        // Once stopped, a further stopVpn sends no intent at all.
        controller.stopVpn()
        assertNull(shadowOf(app).nextStartedService)
    }
}
