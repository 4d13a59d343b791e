/*
 * Packs three untyped arguments and an integer kind into one callback and casts the arguments back
 * to concrete types only when it is invoked. Any kind other than the two constants expects a
 * Context, a permission launcher and a HomeViewModel, in that order. A mismatch between kind and
 * argument types throws ClassCastException at call time.
 */
package io.fenvevo.app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.navigation.NavHostController
import io.fenvevo.app.navigation.FenveVoDestination
import io.fenvevo.feature.home.HomeViewModel

// Shared no-argument action; [kind] selects navigation, network callback disposal or VPN start.
class UiAction(
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            UiAction.NAVIGATE -> {
                val route = primary as String
                val destination = secondary as FenveVoDestination
                val navController = tertiary as NavHostController
                // Tapping the already current destination does nothing, and launchSingleTop keeps
                // a duplicate off the back stack.
                if (route != destination.route) {
                    navController.navigate(destination.route) {
                        launchSingleTop = true
                    }
                }
            }
            UiAction.DISPOSE_NETWORK -> {
                val connectivityManager = secondary as ConnectivityManager
                val callback = tertiary as ConnectivityManager.NetworkCallback
                // runCatching swallows the exception thrown for a callback that is not registered,
                // so disposing twice is harmless.
                runCatching { connectivityManager.unregisterNetworkCallback(callback) }
            }
            else -> {
                val permissionIntent = VpnService.prepare((primary as Context).applicationContext)
                // prepare returns an Intent only while VPN consent is still needed, and null means
                // the VPN can start directly.
                if (permissionIntent != null) {
                    (secondary as ManagedActivityResultLauncher<Intent, *>).launch(permissionIntent)
                } else {
                    (tertiary as HomeViewModel).vpnController.startVpn()
                }
            }
        }
    }

    companion object {
        const val NAVIGATE = 0
        const val DISPOSE_NETWORK = 1
    }
}
