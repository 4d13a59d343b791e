package io.fenvevo.feature.apps

import io.fenvevo.core.domain.model.InstalledApp
import io.fenvevo.core.domain.model.Profile

/** One row of the app list: the app and its stored Wi-Fi and mobile flags. */
data class AppListItem(
    val app: InstalledApp,
    val isAllowed: Boolean,
    val isMobileAllowed: Boolean,
)

sealed interface AppsUiState {
    data object Loading : AppsUiState

    data class Loaded(
        val searchTerm: String,
        val items: List<AppListItem>,
        val allowedCount: Int,
        val isSearchEmpty: Boolean,
        val profiles: List<Profile>,
    ) : AppsUiState
}
