/*
 * Exposes the profiles from ProfileRepository as UI state and forwards create, rename, delete and
 * activate actions to that repository, each in its own coroutine on viewModelScope. The class
 * never edits the list itself; uiState changes only when observeProfiles emits. Create and rename
 * also publish a one-line outcome to statusMessage, which the UI reads and dismisses with
 * clearStatusMessage. Separate launches mean calls made in quick succession are not ordered
 * against each other here.
 */
package io.fenvevo.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProfilesViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Shows an empty list until the repository's first emission, and keeps collecting for 5
     * seconds after the last collector stops, so a quick resubscribe reuses the same upstream.
     */
    val uiState: StateFlow<ProfilesUiState> = profileRepository.observeProfiles()
        .map { ProfilesUiState(profiles = it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ProfilesUiState(profiles = emptyList()))

    /**
     * Null means no message. Each create or rename result overwrites the previous text, and
     * clearStatusMessage hides it.
     */
    private val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage = _statusMessage.asStateFlow()

    fun createProfile(name: String) {
        viewModelScope.launch {
            // Any exception from the repository call becomes the failure text instead of
            // propagating, and the name is echoed exactly as passed.
            val result = runCatching { profileRepository.createProfile(name) }
            _statusMessage.value = if (result.isSuccess) {
                "Created \"$name\". A new profile starts with every app blocked — switch to it and allow the apps you want."
            } else {
                "Couldn't create the profile. That name may already be in use."
            }
        }
    }

    /**
     * Sets no status message, so both success and failure are silent here.
     */
    fun deleteProfile(profileId: Long) {
        viewModelScope.launch {
            profileRepository.deleteProfile(profileId)
        }
    }

    fun renameProfile(profileId: Long, newName: String) {
        viewModelScope.launch {
            // Same outcome handling as createProfile, but the failure text does not name the
            // profile.
            val result = runCatching { profileRepository.renameProfile(profileId, newName) }
            _statusMessage.value = if (result.isSuccess) {
                "Renamed to \"$newName\"."
            } else {
                "Couldn't rename. That name may already be in use."
            }
        }
    }

    /**
     * Like deleteProfile, reports nothing through statusMessage.
     */
    fun setActive(profileId: Long) {
        viewModelScope.launch {
            profileRepository.setActiveProfile(profileId)
        }
    }

    fun clearStatusMessage() {
        _statusMessage.value = null
    }
}
