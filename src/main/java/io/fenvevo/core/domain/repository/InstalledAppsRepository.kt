package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.InstalledApp
import kotlinx.coroutines.flow.Flow

interface InstalledAppsRepository {
    /** Null until the first load has finished. */
    fun observeApps(): Flow<List<InstalledApp>?>
    /**
     * Returns nothing; the refreshed list is read through observeApps.
     */
    suspend fun refresh()
}
