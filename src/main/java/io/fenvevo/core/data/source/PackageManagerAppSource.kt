package io.fenvevo.core.data.source

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenvevo.core.domain.model.InstalledApp
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.comparisons.compareBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Enumerates the apps installed on the device via [PackageManager] on
 * [Dispatchers.Default]. Each [ApplicationInfo] is mapped to the lightweight
 * [InstalledApp]; the enumeration never runs on the main thread.
 */
@Singleton
class PackageManagerAppSource @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** This app's own package name, read from the application context. */
    val packageName: String = context.packageName

    /**
     * Returns the installed apps except this one, sorted by label
     * (case-insensitive). System apps are included.
     */
    suspend fun loadInstalledApps(): List<InstalledApp> = withContext(Dispatchers.Default) {
        val pm = context.packageManager
        // GET_META_DATA also fills each metaData bundle, though the mapping below reads only name,
        // label and flags.
        val flags = PackageManager.GET_META_DATA
        // This app is filtered out before mapping, so its label is never loaded. Case-insensitive
        // sorting puts "alpha" before "Beta".
        pm.getInstalledApplications(flags)
            .asSequence()
            .filter { it.packageName != packageName }
            .map { info ->
                InstalledApp(
                    packageName = info.packageName,
                    label = info.loadLabel(pm).toString(),
                    isSystem = info.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                )
            }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
            .toList()
    }
}
