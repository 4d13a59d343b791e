/*
 * Reads live device state for SystemSignals: the manufacturer name, whether the app is exempt from
 * battery optimizations, and whether it may post notifications. Nothing is cached, so each call
 * reflects the current settings.
 */
package io.fenvevo.feature.stability

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat

/** Real [SystemSignals] backed by PowerManager + NotificationManagerCompat. */
internal class AndroidSystemSignals(private val context: Context) : SystemSignals {

    override fun manufacturer(): String = android.os.Build.MANUFACTURER ?: ""

    override fun isBatteryUnrestricted(): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        // runCatching turns any exception from the query into false.
        return runCatching { pm.isIgnoringBatteryOptimizations(context.packageName) }
            .getOrDefault(false)
    }

    override fun areNotificationsEnabled(): Boolean {
        // From Android 13 the runtime grant is checked first, and without it the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = context.checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
