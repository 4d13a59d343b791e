/*
 * Keeps running download and upload byte totals and a data-limit setting in a preferences
 * DataStore, and derives from them a lockdown flag that the three flows expose. recordSample turns
 * raw cumulative counter readings into deltas against a stored baseline, adds them to the totals
 * and re-checks the limit inside the same edit. The limit setters reuse enforceDataLimit so that a
 * settings change can set or clear lockdown at once. resetCounter and primeBaseline work only on
 * the totals and the baseline, and a PROTECTION event is logged only when lockdown goes from off
 * to on.
 */
package io.fenvevo.core.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import io.fenvevo.core.domain.model.DataLimit
import io.fenvevo.core.domain.model.DataUsage
import io.fenvevo.core.domain.model.EventType
import io.fenvevo.core.domain.repository.DataUsageRepository
import io.fenvevo.core.domain.repository.EventLogRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Singleton
class DataUsageRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val eventLogRepository: EventLogRepository,
) : DataUsageRepository {

    /**
     * Unset keys read as zero, and this flow emits again on every DataStore change, even when the
     * usage values are the same.
     */
    override val usageFlow: Flow<DataUsage> = dataStore.data.map { prefs ->
        DataUsage(
            downloadBytes = prefs[Keys.DownloadBytes] ?: 0L,
            uploadBytes = prefs[Keys.UploadBytes] ?: 0L,
        )
    }

    override val limitFlow: Flow<DataLimit> = dataStore.data.map { prefs ->
        DataLimit(
            limitBytes = prefs[Keys.LimitBytes] ?: 0L,
            enabled = prefs[Keys.LimitEnabled] ?: false,
        )
    }

    /**
     * distinctUntilChanged makes collectors see only real flips of the flag and not edits to other
     * keys.
     */
    override val lockdownFlow: Flow<Boolean> = dataStore.data
        .map { prefs -> prefs[Keys.LimitLockdown] ?: false }
        .distinctUntilChanged()

    /**
     * Derives the lockdown flag from the stored usage and limit and writes it.
     * Logs an event when the lockdown switches on.
     */
    private fun MutablePreferences.enforceDataLimit() {
        // Lockdown needs the limit enabled and a positive limit; a limit of 0 never locks.
        // Example: limit 1000, download 600 + upload 400 = 1000 ≥ 1000, so it locks.
        val totalBytes = (this[Keys.DownloadBytes] ?: 0L) + (this[Keys.UploadBytes] ?: 0L)
        val wasLocked = this[Keys.LimitLockdown] ?: false
        val isLocked = (this[Keys.LimitEnabled] ?: false) &&
            (this[Keys.LimitBytes] ?: 0L).let { limit -> limit > 0L && totalBytes >= limit }
        this[Keys.LimitLockdown] = isLocked
        // Logging only on the off-to-on edge keeps repeated checks while already locked from
        // logging again.
        if (isLocked && !wasLocked) {
            eventLogRepository.log(EventType.PROTECTION, "All apps blocked: data limit reached", null)
        }
    }

    override suspend fun recordSample(rxBytes: Long, txBytes: Long) {
        dataStore.edit { prefs ->
            val lastRx = prefs[Keys.LastSampledRx] ?: -1L
            val lastTx = prefs[Keys.LastSampledTx] ?: -1L

            if (lastRx >= 0L && lastTx >= 0L) {
                // A negative delta means the counters were reset; count the raw value instead
                val rxDelta = if (rxBytes - lastRx < 0L) rxBytes else rxBytes - lastRx
                val txDelta = if (txBytes - lastTx < 0L) txBytes else txBytes - lastTx

                val newDownload = (prefs[Keys.DownloadBytes] ?: 0L) + rxDelta
                val newUpload = (prefs[Keys.UploadBytes] ?: 0L) + txDelta
                prefs[Keys.DownloadBytes] = newDownload
                prefs[Keys.UploadBytes] = newUpload
                prefs[Keys.LastSampledRx] = rxBytes
                prefs[Keys.LastSampledTx] = txBytes

                // Re-evaluate the lockdown flag with the new totals.
                val total = newDownload + newUpload
                val wasLocked = prefs[Keys.LimitLockdown] ?: false
                // Same rule as enforceDataLimit, checked against the totals just computed in this
                // edit.
                val isLocked = (prefs[Keys.LimitEnabled] ?: false) &&
                    (prefs[Keys.LimitBytes] ?: 0L).let { limit -> limit > 0L && total >= limit }
                prefs[Keys.LimitLockdown] = isLocked
                if (isLocked && !wasLocked) {
                    eventLogRepository.log(EventType.PROTECTION, "All apps blocked: data limit reached", null)
                }
            } else {
                // No baseline yet: store the current counters without counting them.
                prefs[Keys.LastSampledRx] = rxBytes
                prefs[Keys.LastSampledTx] = txBytes
            }
        }
    }

    override suspend fun setLimit(limitBytes: Long, enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[Keys.LimitEnabled] = enabled
            prefs[Keys.LimitBytes] = limitBytes
            // Checking again right away lets a higher limit clear lockdown and a lower one set it,
            // without waiting for the next sample.
            prefs.enforceDataLimit()
        }
    }

    override suspend fun setLimitEnabled(enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[Keys.LimitEnabled] = enabled
            // Turning the limit off always clears lockdown, because isLocked then needs enabled to
            // be true.
            prefs.enforceDataLimit()
        }
    }

    override suspend fun resetCounter() {
        dataStore.edit { prefs ->
            prefs[Keys.DownloadBytes] = 0L
            prefs[Keys.UploadBytes] = 0L
            // -1 sentinel so the next sample re-baselines without counting
            // traffic that accrued before the reset.
            prefs[Keys.LastSampledRx] = -1L
            prefs[Keys.LastSampledTx] = -1L
            // Lockdown is cleared directly here, with no event, and the limit settings are kept.
            prefs[Keys.LimitLockdown] = false
        }
    }

    /**
     * Only the baseline changes, so traffic before these readings is never counted, and later
     * deltas are measured from them.
     */
    override suspend fun primeBaseline(rxBytes: Long, txBytes: Long) {
        dataStore.edit { prefs ->
            prefs[Keys.LastSampledRx] = rxBytes
            prefs[Keys.LastSampledTx] = txBytes
        }
    }

    /**
     * These strings are the stored key names, so renaming one loses the value already saved under
     * it.
     */
    private object Keys {
        val DownloadBytes = longPreferencesKey("data_download_bytes")
        val UploadBytes = longPreferencesKey("data_upload_bytes")
        val LastSampledRx = longPreferencesKey("data_last_sampled_rx")
        val LastSampledTx = longPreferencesKey("data_last_sampled_tx")
        val LimitEnabled = booleanPreferencesKey("data_limit_enabled")
        val LimitBytes = longPreferencesKey("data_limit_bytes")
        val LimitLockdown = booleanPreferencesKey("data_limit_lockdown")
    }
}
