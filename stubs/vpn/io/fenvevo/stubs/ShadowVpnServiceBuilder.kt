// Stand-in for the device's VPN interface, not part of the app. Robolectric has no shadow of
// android.net.VpnService.Builder, whose establish() asks the system for a tun device. This shadow
// records the configuration a VpnService builds and hands back a descriptor of /dev/null, or null
// while the user's VPN consent is missing (ShadowVpnService.setPrepareResult), as the device does.
// Tests use it through @Config(shadows = [ShadowVpnServiceBuilder::class]).
package io.fenvevo.stubs

import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter

@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {
    @RealObject
    private lateinit var realBuilder: VpnService.Builder
    private val addresses = mutableListOf<String>()
    private val routes = mutableListOf<String>()
    private val allowed = mutableListOf<String>()
    private val disallowed = mutableListOf<String>()

    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = realBuilder.also { addresses += "$address/$prefixLength" }

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder = realBuilder.also { routes += "$address/$prefixLength" }

    @Implementation
    fun addAllowedApplication(packageName: String): VpnService.Builder = realBuilder.also { allowed += packageName }

    @Implementation
    fun addDisallowedApplication(packageName: String): VpnService.Builder = realBuilder.also { disallowed += packageName }

    @Implementation
    fun establish(): ParcelFileDescriptor? {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) return null
        established = Interface(addresses.toList(), routes.toList(), allowed.toList(), disallowed.toList())
        return ParcelFileDescriptor.open(File("/dev/null"), ParcelFileDescriptor.MODE_READ_WRITE)
    }

    /** What the device would have set up: with no allowed applications, every app not disallowed is routed in. */
    data class Interface(
        val addresses: List<String>,
        val routes: List<String>,
        val allowedApplications: List<String>,
        val disallowedApplications: List<String>,
    )

    companion object {
        /** The interface established last. */
        @Volatile
        @JvmStatic
        var established: Interface? = null

        @Resetter
        @JvmStatic
        fun reset() {
            established = null
        }
    }
}
