/*
 * Maps one input through a lambda picked by branch: an event log line, a filter that excludes one
 * package, an app record built from ApplicationInfo, or starting the VPN after an activity result.
 * The type of target depends on branch, and a wrong type throws ClassCastException.
 */
package io.fenvevo.core.data.repository

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import io.fenvevo.core.data.database.entity.EventLogEntity
import io.fenvevo.core.data.source.PackageManagerAppSource
import io.fenvevo.core.domain.model.InstalledApp
import io.fenvevo.feature.home.HomeViewModel
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * Function1 que, según [branch], ejecuta una de varias lambdas pequeñas sobre [target].
 */
internal class DispatchingFunction1(
    private val target: Any,
    private val branch: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> return (target as DateTimeFormatter).format(Instant.ofEpochMilli((p1 as EventLogEntity).timestampMs)) + "  [" + p1.type + "]  " + p1.detail
            // Returns true for every app except the source's own package, so the result works as a
            // filter predicate.
            1 -> return ((p1 as ApplicationInfo).packageName != (target as PackageManagerAppSource).packageName)
            // isSystem is true when the FLAG_SYSTEM bit is set in flags.
            2 -> return (p1 as ApplicationInfo).let { InstalledApp(it.packageName, (target as PackageManager).getApplicationLabel(it).toString(), (it.flags and ApplicationInfo.FLAG_SYSTEM) != 0) }
            else -> {
                // Every branch other than 0 to 2 handles p1 as an ActivityResult.
                val result = p1 as ActivityResult
                // Sólo se continúa si la solicitud fue aceptada (RESULT_OK == -1).
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as HomeViewModel).vpnController.startVpn()
                }
            }
        }
        // Only the else branch reaches this line.
        return Unit
    }
}
