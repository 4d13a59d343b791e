package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

interface InstalledAppsRepository {
    fun observeInstalledApps(): Flow<Any>
    /**
     * Returns nothing; the refreshed list is read through observeInstalledApps.
     */
    suspend fun refreshInstalledApps()
}
