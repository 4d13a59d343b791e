/*
 * Opens three system settings screens (VPN, battery optimisation, and this app's notification
 * page), each with a fire-and-forget intent that gives no result and reports no failure.
 */
package io.fenvevo.feature.stability.intents

import android.content.Context
import android.content.Intent
import android.provider.Settings

internal object StabilityIntents {

    @JvmStatic
    fun openVpnSettings(context: Context) {
        // runCatching swallows anything startActivity throws, such as no activity handling the
        // action, so the call then does nothing.
        runCatching {
            context.startActivity(
                Intent(Settings.ACTION_VPN_SETTINGS).apply {
                    // NEW_TASK lets callers pass any Context, including the application one, not
                    // only an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            )
        }
        // Failures are ignored.
    }

    @JvmStatic
    fun openBatteryOptimizationSettings(context: Context) {
        runCatching {
            context.startActivity(
                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            )
        }
    }

    @JvmStatic
    fun openAppNotificationSettings(context: Context) {
        runCatching {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // The package extra opens this app's own page rather than a general list.
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            )
        }
    }
}
