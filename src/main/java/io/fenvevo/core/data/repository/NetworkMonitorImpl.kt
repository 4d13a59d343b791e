/*
 * Turns ConnectivityManager's default-network callbacks into a Flow of NetworkType. The current
 * state is sent before the callback is registered, and later capability changes and losses follow
 * it.
 */
package io.fenvevo.core.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenvevo.app.ui.UiAction
import io.fenvevo.core.domain.model.NetworkType
import io.fenvevo.core.domain.repository.NetworkMonitor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports the transport of the default network through [ConnectivityManager]: Wi-Fi, mobile,
 * or null when there is no default network (or it is neither).
 */
@Singleton
class NetworkMonitorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : NetworkMonitor {

    /**
     * distinctUntilChanged drops repeats, because capability changes often arrive without a change
     * of transport.
     */
    override fun observeNetwork(): Flow<NetworkType?> = callbackFlow {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                trySend(caps.toNetworkType())
            }

            override fun onLost(network: Network) {
                // Losing the default network reports null, the same as having no network.
                trySend(null)
            }
        }
        // Sent first so a collector has a value before any callback; when there is no active
        // network the capabilities are null, so null is sent.
        trySend(cm.getNetworkCapabilities(cm.activeNetwork)?.toNetworkType())
        cm.registerDefaultNetworkCallback(callback)
        // awaitClose suspends until the collector stops, then runs the object passed to it.
        awaitClose(UiAction(context, cm, callback, UiAction.DISPOSE_NETWORK))
    }.distinctUntilChanged()

    /**
     * Wi-Fi is checked first, so a network that reports both transports counts as WIFI.
     */
    private fun NetworkCapabilities.toNetworkType(): NetworkType? = when {
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
        else -> null
    }
}
