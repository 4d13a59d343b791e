/*
 * Keeps the installed-app list in a MutableStateFlow that observeApps exposes read-only.
 * Collectors see each new list after refresh replaces the value.
 */
package io.fenvevo.core.data.repository

import io.fenvevo.core.data.source.PackageManagerAppSource
import io.fenvevo.core.domain.model.InstalledApp
import io.fenvevo.core.domain.repository.InstalledAppsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the last list read from [PackageManagerAppSource]; null until the first [refresh] ends.
 */
@Singleton
class InstalledAppsRepositoryImpl @Inject constructor(
    private val appSource: PackageManagerAppSource,
) : InstalledAppsRepository {

    /**
     * A StateFlow gives new collectors the current value at once and skips assigning an equal list
     * again.
     */
    private val apps = MutableStateFlow<List<InstalledApp>?>(null)

    override fun observeApps(): Flow<List<InstalledApp>?> = apps.asStateFlow()

    override suspend fun refresh() {
        // A load that throws leaves the previous list in place and passes the exception to the
        // caller.
        apps.value = appSource.loadInstalledApps()
    }
}
