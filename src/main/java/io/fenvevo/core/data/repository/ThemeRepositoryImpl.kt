/*
 * Stores the selected theme id as one string preference in a Preferences DataStore and exposes it
 * as a Flow.
 */
package io.fenvevo.core.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import io.fenvevo.core.domain.repository.ThemeRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ThemeRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : ThemeRepository {

    /**
     * Emits null until setThemeId has stored a value. It re-emits whenever any preference in the
     * store changes.
     */
    private val themeIdFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[Keys.themeId]
    }

    override suspend fun setThemeId(themeId: String) {
        dataStore.edit { preferences ->
            preferences[Keys.themeId] = themeId
        }
    }

    override fun observeThemeId(): Flow<String?> {
        return themeIdFlow
    }

    private object Keys {
        /**
         * Renaming this string leaves any previously saved theme unread.
         */
        val themeId = stringPreferencesKey("theme_id")
    }
}
