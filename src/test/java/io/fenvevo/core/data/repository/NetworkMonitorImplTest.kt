/*
 * Tests NetworkMonitorImpl.observeNetwork against Robolectric's shadow ConnectivityManager. The
 * flow is collected in a coroutine that starts right away, and the test waits until that coroutine
 * registers a network callback. The test then drives the callback: the first value comes from the
 * Wi-Fi capabilities set before collection, a change to cellular gives MOBILE, and onLost gives
 * null. Once take(3) completes, no callback may remain registered.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.NetworkType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NetworkMonitorImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val cm = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * Builds capabilities with a single transport type.
     */
    private fun caps(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(transport)
    }

    @Test fun reportsDefaultNetworkAsWifiMobileOrNone() = runBlocking {
        val network = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(network, caps(NetworkCapabilities.TRANSPORT_WIFI))
        // Unconfined with UNDISPATCHED runs the collector on the test thread at once, up to its
        // first suspension. Otherwise runBlocking's single thread would not start it until the
        // test suspends.
        val seen = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            NetworkMonitorImpl(context).observeNetwork().take(3).toList()
        }
        // Each yield lets the collector progress until the flow has registered its callback.
        while (shadowOf(cm).networkCallbacks.isEmpty()) yield()
        val callback = shadowOf(cm).networkCallbacks.single()
        // The test calls the registered callback directly, as the system would.
        callback.onCapabilitiesChanged(network, caps(NetworkCapabilities.TRANSPORT_CELLULAR))
        callback.onLost(network)
        assertEquals(listOf(NetworkType.WIFI, NetworkType.MOBILE, null), seen.await())
        // Ending collection after three values unregisters the callback.
        assertEquals(0, shadowOf(cm).networkCallbacks.size)
    }
}
