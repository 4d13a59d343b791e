/*
 * Wraps the profile list as a single immutable UI state value.
 */
package io.fenvevo.feature.settings

import io.fenvevo.core.domain.model.Profile

data class ProfilesUiState(val profiles: List<Profile>)
