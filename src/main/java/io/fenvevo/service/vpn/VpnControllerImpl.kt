/*
 * Turns start and stop requests into intents to FenveVoVpnService and exposes the shared
 * VpnStateStore flows unchanged. Each request first checks the store's current state and returns
 * quietly if the VPN is already heading that way.
 */
package io.fenvevo.service.vpn

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.core.domain.model.VpnRuntimeStatus
import io.fenvevo.core.domain.repository.VpnController
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

/** [VpnController] backed by Android's `startForegroundService` on [FenveVoVpnService]. */
@Singleton
class VpnControllerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val stateStore: VpnStateStore,
) : VpnController {

    /**
     * Raw state is reachable only through this concrete class, because it is not an override.
     */
    val state: StateFlow<VpnRuntimeState> = stateStore.state

    override val status: StateFlow<VpnRuntimeStatus> = stateStore.status

    override fun startVpn() {
        // Starting or Running makes this a no-op, so repeated taps send no duplicate start
        // intents.
        when (stateStore.state.value) {
            is VpnRuntimeState.Starting, is VpnRuntimeState.Running -> return
            else -> Unit
        }
        val intent = Intent(context, FenveVoVpnService::class.java).apply {
            action = FenveVoVpnIntents.ACTION_START
        }
        // Starting as a foreground service means the service has to call startForeground soon
        // after it starts.
        ContextCompat.startForegroundService(context, intent)
    }

    override fun stopVpn() {
        // Stopped or Stopping makes this a no-op; any Error state still sends a stop.
        when (stateStore.state.value) {
            is VpnRuntimeState.Stopped, is VpnRuntimeState.Stopping -> return
            else -> Unit
        }
        val intent = Intent(context, FenveVoVpnService::class.java).apply {
            action = FenveVoVpnIntents.ACTION_STOP
        }
        // Use startService (not startForegroundService): stopping must not require
        // a new startForeground() call.
        context.startService(intent)
    }
}
