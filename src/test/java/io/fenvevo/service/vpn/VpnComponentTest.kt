/*
 * Starts the VPN through the application's controller and runs the service it queued, waits on the
 * controller's status flow for Running, then checks the established interface and the tile's
 * state.
 */
package io.fenvevo.service.vpn

import android.os.Looper
import android.service.quicksettings.Tile
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.stubs.ShadowVpnServiceBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** The VPN service and the tile as the application's component injects them. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowVpnServiceBuilder::class])
class VpnComponentTest {
    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()

    @Test fun startFromTheAppRunsTheInjectedServiceAndTheTileShowsIt() {
        // A null prepare result means consent is granted, so the builder shadow's establish
        // returns a descriptor instead of null.
        ShadowVpnService.setPrepareResult(null)
        app.vpnController.startVpn()
        // Robolectric starts no service by itself, so the queued intent's service is created and
        // started by hand.
        Robolectric.buildService(FenveVoVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The timeout fails the test instead of hanging if Running never arrives.
        runBlocking { withTimeout(5_000) { app.vpnController.status.first { it.state == VpnRuntimeState.Running } } }
        assertEquals(listOf(app.packageName), ShadowVpnServiceBuilder.established!!.disallowedApplications)

        val tile = Robolectric.buildService(FenveVoTileService::class.java).create().get()
        tile.onStartListening()
        // This runs the tile updates posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
    }
}
