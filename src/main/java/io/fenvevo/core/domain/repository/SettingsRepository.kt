package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * The app-list setting: whether system apps are shown.
 */
interface SettingsRepository {
    fun observeShowSystemApps(): Flow<Boolean>
    suspend fun setShowSystemApps(value: Boolean)
}
