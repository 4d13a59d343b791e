/*
 * Builds the Quick Settings tile service with Robolectric and gives it a VpnControllerImpl over a
 * VpnStateStore, so the tile's look and taps can be checked against states pushed into the store.
 * show updates the store and idles the main looper so the tile reacts before each assertion. The
 * tap test reads the intent the panel was collapsed to from ShadowQuickSettingsPanel, which the
 * config installs.
 */
package io.fenvevo.service.vpn

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.repository.Repos
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.stubs.ShadowQuickSettingsPanel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowVpnService

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, shadows = [ShadowQuickSettingsPanel::class])
class FenveVoTileServiceTest {
    private val r = Repos()
    private val app = r.context as Application
    private val store = VpnStateStore(r.eventLog)

    // The field is set as ServiceCImpl.injectTileService sets it.
    private val tile = Robolectric.buildService(FenveVoTileService::class.java).get()
        .also { it.vpnController = VpnControllerImpl(app, store) }

    @After fun close() = r.db.close()

    private fun show(state: VpnRuntimeState) {
        store.updateState(state)
        // Idling the main looper delivers the state change to the tile before the caller reads
        // qsTile.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun tileShowsTheProtectionState() {
        // Listening starts before any state is pushed, so each update below reaches the tile.
        tile.onStartListening()
        show(VpnRuntimeState.Running)
        assertEquals(Tile.STATE_ACTIVE to "Protection on", tile.qsTile.state to tile.qsTile.subtitle)
        show(VpnRuntimeState.Stopping)
        assertEquals(Tile.STATE_INACTIVE to "Stopping…", tile.qsTile.state to tile.qsTile.subtitle)
        // Every Error reads as inactive with the plain off subtitle; the error message is not
        // shown.
        show(VpnRuntimeState.Error("x"))
        assertEquals(Tile.STATE_INACTIVE to "Protection off", tile.qsTile.state to tile.qsTile.subtitle)
    }

    @Test fun tapStopsOrStartsWithConsentOrOpensTheApp() {
        show(VpnRuntimeState.Running)
        tile.onClick()
        // While running, a tap sends ACTION_STOP to the service.
        assertEquals(FenveVoVpnIntents.ACTION_STOP, shadowOf(app).nextStartedService.action)

        show(VpnRuntimeState.Stopped)
        // A null prepare result means VPN consent is already held, so the tap starts the service.
        ShadowVpnService.setPrepareResult(null)
        tile.onClick()
        assertEquals(FenveVoVpnIntents.ACTION_START, shadowOf(app).nextStartedService.action)

        // A non-null prepare intent means consent is still needed, so the tap collapses the panel
        // to MainActivity instead of starting the service.
        ShadowVpnService.setPrepareResult(Intent())
        tile.onClick()
        val opened = shadowOf(Shadow.extract<ShadowQuickSettingsPanel>(tile).collapsedTo).savedIntent
        assertEquals("io.fenvevo.app.MainActivity", opened.component?.className)
    }
}
