/*
 * Drives an app-list screen. Installed apps, per-package firewall rules, the show-system-apps
 * setting and the search query are merged into one input snapshot. That snapshot is joined with
 * the profile list and projected into a shared UI state. combine emits only after every source has
 * emitted once, then again whenever any source changes, so every rule, setting, profile or query
 * change rebuilds the whole list. User actions launch coroutines that write to the repositories,
 * and the results come back through the same observed flows.
 */
package io.fenvevo.feature.apps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.model.FirewallRule
import io.fenvevo.core.domain.model.InstalledApp
import io.fenvevo.core.domain.model.NetworkType
import io.fenvevo.core.domain.model.Profile
import io.fenvevo.core.domain.repository.FirewallRuleRepository
import io.fenvevo.core.domain.repository.InstalledAppsRepository
import io.fenvevo.core.domain.repository.ProfileRepository
import io.fenvevo.core.domain.repository.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AppsViewModel @Inject constructor(
    private val installedAppsRepository: InstalledAppsRepository,
    private val firewallRuleRepository: FirewallRuleRepository,
    private val settingsRepository: SettingsRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /** App-list inputs, combined before being joined with the profile list. */
    data class AppListInputs(
        val apps: List<InstalledApp>?,
        val rulesByPackage: Map<String, FirewallRule>,
        val showSystemApps: Boolean,
        val searchTerm: String,
    )

    /**
     * Written directly by the UI; the raw, untrimmed text is what Loaded.searchTerm carries back.
     */
    val searchQuery = MutableStateFlow("")

    /**
     * Starts as Loading and stays so until every source has emitted and the app list is non-null;
     * the upstream flows are kept running for 5 seconds after the last collector leaves.
     */
    val uiState: StateFlow<AppsUiState> = combine(
        combine(
            installedAppsRepository.observeApps(),
            firewallRuleRepository.observeRulesByPackage(),
            settingsRepository.observeShowSystemApps(),
            searchQuery,
        ) { apps, rules, showSystemApps, searchTerm ->
            AppListInputs(apps, rules, showSystemApps, searchTerm)
        },
        profileRepository.observeProfiles(),
    ) { inputs, profileList -> buildState(inputs, profileList) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000L),
            AppsUiState.Loading,
        )

    /** Current show-system-apps setting. */
    val showSystemAppsFlow: StateFlow<Boolean> = settingsRepository.observeShowSystemApps()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), false)

    /**
     * Pure projection of the app-list inputs onto a [AppsUiState.Loaded]: drop filtered-out apps,
     * join in their rules, sort allowed-first, then alphabetically, and derive the counters.
     */
    private fun buildState(inputs: AppListInputs, profileList: List<Profile>): AppsUiState {
        // A null app list means apps are not loaded yet, so the screen stays Loading even when
        // rules and profiles are already present.
        val apps = inputs.apps ?: return AppsUiState.Loading
        val searchTerm = inputs.searchTerm
        // A blank query matches every app; otherwise the trimmed query is matched
        // case-insensitively in the label, so " cam " matches "Camera". Items are sorted
        // Wi-Fi-allowed first, then by lowercase label, so "alpha" precedes "Beta".
        val items = apps
            .asSequence()
            .filter { inputs.showSystemApps || !it.isSystem }
            .filter { searchTerm.isBlank() || it.label.contains(searchTerm.trim(), ignoreCase = true) }
            .map { app ->
                val rule = inputs.rulesByPackage[app.packageName]
                // An app with no rule counts as blocked on both networks.
                AppListItem(
                    app = app,
                    isAllowed = rule?.allowedWifi ?: false,
                    isMobileAllowed = rule?.allowedMobile ?: false,
                )
            }
            .sortedWith(
                compareByDescending<AppListItem> { it.isAllowed }.thenBy { it.app.label.lowercase() },
            )
            .toList()

        // allowedCount covers only the visible, filtered items, so hidden system apps and
        // non-matching apps are not counted.
        return AppsUiState.Loaded(
            searchTerm = searchTerm,
            items = items,
            allowedCount = items.count { it.isAllowed },
            // Only show the "no match" empty state when a search is actually active.
            isSearchEmpty = searchTerm.isNotBlank() && items.isEmpty(),
            profiles = profileList,
        )
    }

    fun refresh() {
        viewModelScope.launch { installedAppsRepository.refresh() }
    }

    fun setActiveProfile(id: Long) {
        viewModelScope.launch { profileRepository.setActiveProfile(id) }
    }

    /**
     * The UI state is not changed here; the new value appears once the rule repository's observed
     * flow emits.
     */
    fun setAllowed(packageName: String, type: NetworkType, allowed: Boolean) {
        viewModelScope.launch { firewallRuleRepository.setAllowed(packageName, type, allowed) }
    }

    fun setShowSystemApps(show: Boolean) {
        viewModelScope.launch { settingsRepository.setShowSystemApps(show) }
    }
}
