package io.fenvevo.feature.settings

/**
 * Profile list for the settings screen; empty until the repository first emits.
 */
data class ProfilesUiState(val profiles: List<Profile>)
