package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Reads come only as a Flow of Any; setEnabled is the only write.
 */
interface SettingsRepository {
    fun observeSettings(): Flow<Any>
    suspend fun setEnabled(enabled: Boolean)
}
