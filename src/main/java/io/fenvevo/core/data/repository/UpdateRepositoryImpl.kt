/*
 * Decides whether a newer release exists by fetching a JSON manifest over HTTP and comparing its
 * versionCode with the installed package's long version code, then caches the outcome in a
 * preferences DataStore. checkNow fetches on the IO dispatcher, records the check time and either
 * writes or clears the cached update fields in one edit. autoCheckIfDue calls it only when
 * auto-check is on and at least a day has passed since the last recorded check. The observe
 * methods read the same DataStore, so toggles and completed checks show up in their flows.
 */
package io.fenvevo.core.data.repository

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenvevo.core.domain.model.AvailableUpdate
import io.fenvevo.core.domain.model.UpdateCheckResult
import io.fenvevo.core.domain.repository.UpdateRepository
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Checks a remote release manifest for newer versions and caches the result in
 * preferences.
 */
@Singleton
class UpdateRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataStore: DataStore<Preferences>,
) : UpdateRepository {

    /**
     * The three available keys are always written or removed together in checkNow, so a cached
     * update is either complete or absent.
     */
    private object Keys {
        val autoCheckEnabledKey = booleanPreferencesKey("update_auto_check")
        val lastCheckEpochMillisKey = longPreferencesKey("update_last_check_epoch_ms")
        val availableVersionCodeKey = longPreferencesKey("update_available_code")
        val availableVersionNameKey = stringPreferencesKey("update_available_name")
        val availableReleaseUrlKey = stringPreferencesKey("update_available_url")
        /** Where the release manifest is fetched from; absent means [MANIFEST_URL]. */
        val manifestUrlKey = stringPreferencesKey("update_manifest_url")
    }

    private val autoCheckEnabledFlow: Flow<Boolean> =
        dataStore.data.map { it[Keys.autoCheckEnabledKey] ?: false }

    /**
     * Emits null unless code, name and url are all stored and the code is strictly above the
     * installed one; the installed version is read again on every preferences emission.
     */
    private val availableUpdateFlow: Flow<AvailableUpdate?> =
        dataStore.data.map { prefs ->
            val code = prefs[Keys.availableVersionCodeKey] ?: return@map null
            val name = prefs[Keys.availableVersionNameKey] ?: return@map null
            val url = prefs[Keys.availableReleaseUrlKey] ?: return@map null
            // An already installed version never shows as "available", even if a
            // cached manifest response points at an older/equal release.
            if (code <= installedVersionCode()) return@map null
            AvailableUpdate(versionCode = code, versionName = name, url = url)
        }

    /**
     * Fetches and parses the release manifest. Blocking I/O — call only from an
     * `IO` dispatcher context.
     */
    private fun fetchManifest(manifestUrl: String): AvailableUpdate =
        (URL(manifestUrl).openConnection() as HttpURLConnection).run {
            try {
                connectTimeout = MANIFEST_TIMEOUT_MILLIS
                readTimeout = MANIFEST_TIMEOUT_MILLIS
                requestMethod = "GET"
                // Reading responseCode sends the request, so the timeouts and method must be set
                // before it; a non-200 status throws IllegalStateException, which checkNow turns
                // into Failed.
                check(responseCode == HttpURLConnection.HTTP_OK) {
                    "manifest fetch returned HTTP $responseCode"
                }
                val body = inputStream.bufferedReader().use { it.readText() }
                // A missing or mistyped versionCode, versionName or url makes JSONObject throw,
                // which also ends as Failed.
                val json = JSONObject(body)
                AvailableUpdate(
                    versionCode = json.getLong("versionCode"),
                    versionName = json.getString("versionName"),
                    url = json.getString("url"),
                )
            } finally {
                disconnect()
            }
        }

    private fun installedVersionCode(): Long =
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            PackageInfoCompat.getLongVersionCode(info)
        } catch (exception: PackageManager.NameNotFoundException) {
            // Never report an update as available if we cannot determine our own version.
            Log.w(TAG, "could not read own package info", exception)
            // Because no Long exceeds this value, both checkNow and availableUpdateFlow then treat
            // every manifest as not newer.
            Long.MAX_VALUE
        }

    override fun observeAutoCheckEnabled(): Flow<Boolean> = autoCheckEnabledFlow

    override suspend fun setAutoCheckEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.autoCheckEnabledKey] = enabled }
    }

    override suspend fun autoCheckIfDue() {
        if (!autoCheckEnabledFlow.first()) return
        // With no recorded check the default 0 makes the elapsed time huge, so the first auto
        // check runs. A last check at 1,000,000 ms and a current time of 50,000,000 ms give
        // 49,000,000, which is below 86,400,000, so it returns early.
        val lastCheck = dataStore.data.first()[Keys.lastCheckEpochMillisKey] ?: 0L
        if (System.currentTimeMillis() - lastCheck < CHECK_INTERVAL_MILLIS) return
        checkNow()
    }

    override suspend fun checkNow(): UpdateCheckResult = withContext(Dispatchers.IO) {
        // Any Throwable from URL parsing, connecting, the status check or JSON parsing returns
        // Failed before the edit, leaving the timestamp and cached update untouched.
        val manifest = try {
            fetchManifest(dataStore.data.first()[Keys.manifestUrlKey] ?: MANIFEST_URL)
        } catch (exception: Throwable) {
            Log.w(TAG, "update check failed", exception)
            return@withContext UpdateCheckResult.Failed
        }
        // The timestamp is written only after a successful fetch, so a failed check does not delay
        // the next automatic one.
        dataStore.edit { prefs ->
            prefs[Keys.lastCheckEpochMillisKey] = System.currentTimeMillis()
            if (manifest.versionCode > installedVersionCode()) {
                prefs[Keys.availableVersionCodeKey] = manifest.versionCode
                prefs[Keys.availableVersionNameKey] = manifest.versionName
                prefs[Keys.availableReleaseUrlKey] = manifest.url
            } else {
                // Not newer than the installed version — clear any stale prompt.
                prefs.remove(Keys.availableVersionCodeKey)
                prefs.remove(Keys.availableVersionNameKey)
                prefs.remove(Keys.availableReleaseUrlKey)
            }
        }
        // Repeats the comparison made in the edit: a manifest code of 42 against an installed 41
        // yields UpdateAvailable, while 41 yields UpToDate.
        if (manifest.versionCode > installedVersionCode()) {
            UpdateCheckResult.UpdateAvailable(manifest)
        } else {
            UpdateCheckResult.UpToDate
        }
    }

    override fun observeAvailableUpdate(): Flow<AvailableUpdate?> = availableUpdateFlow

    private companion object {
        const val TAG = "UpdateRepository"

        const val MANIFEST_URL = "https://updates.example/downloads/fenvevo-latest.json"

        /** Minimum time between automatic update checks. */
        val CHECK_INTERVAL_MILLIS: Long = TimeUnit.DAYS.toMillis(1)
        /**
         * Used for both the connect and the read timeout, as the Int millisecond count that
         * HttpURLConnection takes.
         */
        const val MANIFEST_TIMEOUT_MILLIS = 10_000
    }
}
