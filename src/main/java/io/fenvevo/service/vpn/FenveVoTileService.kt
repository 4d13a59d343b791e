/*
 * Keeps a Quick Settings tile in step with the VPN controller and turns taps into start or stop
 * requests. While the tile is listening, a main-thread coroutine collects the controller's status
 * flow and repaints the tile on every change. When listening ends, that scope is cancelled. Taps
 * read the current status value directly rather than the last painted state, and a start without
 * VPN consent is routed through the app's launch activity.
 */
package io.fenvevo.service.vpn

import android.app.PendingIntent
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.service.quicksettings.Tile
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.core.domain.repository.VpnController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Quick Settings tile that lets the user start/stop the VPN without opening the app.
 *
 * ## State mapping
 * | VpnRuntimeState             | Tile state     | Subtitle         |
 * |-----------------------------|----------------|------------------|
 * | Running                     | STATE_ACTIVE   | "Protection on"  |
 * | Starting                    | STATE_ACTIVE   | "Starting…"      |
 * | Stopping                    | STATE_INACTIVE | "Stopping…"      |
 * | Stopped / Error             | STATE_INACTIVE | "Protection off" |
 *
 * ## Grant-consent path
 * When [VpnService.prepare] returns non-null (user hasn't granted VPN permission yet) the
 * tile cannot show the system dialog directly. It opens the app's launch activity instead.
 */
@AndroidEntryPoint
class FenveVoTileService : Hilt_FenveVoTileService() {

    @Inject lateinit var vpnController: VpnController

    /**
     * Non-null only between onStartListening and onStopListening.
     */
    private var scope: CoroutineScope? = null

    override fun onStartListening() {
        super.onStartListening()
        // A fresh SupervisorJob on Main for each listening period. Because StateFlow hands the
        // current value to a new collector at once, the tile is repainted as soon as listening
        // starts.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also { newScope ->
            newScope.launch {
                vpnController.status.collect { status ->
                    updateTile(status.state)
                }
            }
        }
    }

    override fun onStopListening() {
        // Cancelling ends the collect loop, and clearing the field lets the next onStartListening
        // create a new scope.
        scope?.cancel()
        scope = null
        super.onStopListening()
    }

    override fun onClick() {
        super.onClick()
        Log.i(TAG, "tile tapped; state=${vpnController.status.value.state}")
        // Stopping is grouped with the off states, so a tap while stopping asks to start again;
        // startVpn only ignores Starting and Running.
        when (vpnController.status.value.state) {
            VpnRuntimeState.Running,
            VpnRuntimeState.Starting -> vpnController.stopVpn()

            VpnRuntimeState.Stopped,
            VpnRuntimeState.Stopping,
            is VpnRuntimeState.Error -> {
                // prepare returns null once the user has granted VPN consent.
                val consentIntent = VpnService.prepare(applicationContext)
                if (consentIntent == null) {
                    // Already granted — start directly from the tile.
                    vpnController.startVpn()
                } else {
                    // Need consent: open the app's launch activity.
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                    // Without a launch activity the tap does nothing at all.
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // From API 34 the PendingIntent overload is used, and it must be
                        // immutable; older releases take the plain Intent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            val pi = PendingIntent.getActivity(
                                this,
                                0,
                                launchIntent,
                                PendingIntent.FLAG_IMMUTABLE or
                                    PendingIntent.FLAG_UPDATE_CURRENT,
                            )
                            startActivityAndCollapse(pi)
                        } else {
                            @Suppress("DEPRECATION")
                            startActivityAndCollapse(launchIntent)
                        }
                    }
                }
            }
        }
    }

    private fun updateTile(state: VpnRuntimeState) {
        // qsTile can be null when the tile is not bound, and the repaint is then skipped.
        val tile = qsTile ?: return
        val isActive = state == VpnRuntimeState.Running || state == VpnRuntimeState.Starting
        tile.state = if (isActive) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        // Subtitles exist only from API 29, so on older releases only the active or inactive state
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tile.subtitle = when (state) {
                VpnRuntimeState.Running -> "Protection on"
                VpnRuntimeState.Starting -> "Starting…"
                VpnRuntimeState.Stopping -> "Stopping…"
                else -> "Protection off"
            }
        }
        // None of the changes above are shown until this call pushes them.
        tile.updateTile()
    }

    companion object {
        private const val TAG = "FenveVoTile"
    }
}
