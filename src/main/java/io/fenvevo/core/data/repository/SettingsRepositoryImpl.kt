/*
 * Stores the show-system-apps flag in a Preferences DataStore. Reads come from a Flow mapped from
 * the store's data, and writes go through edit.
 */
package io.fenvevo.core.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import io.fenvevo.core.domain.repository.SettingsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class SettingsRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : SettingsRepository {

    private val showSystemApps: Flow<Boolean> =
        dataStore.data.map { prefs -> prefs[Keys.showSystemApps] ?: false }

    override fun observeShowSystemApps(): Flow<Boolean> = showSystemApps

    override suspend fun setShowSystemApps(value: Boolean) {
        // Edit suspends until the change is stored, after which the flow above emits the new
        // value.
        dataStore.edit { prefs -> prefs[Keys.showSystemApps] = value }
    }

    private object Keys {
        val showSystemApps = booleanPreferencesKey("show_system_apps")
    }
}
