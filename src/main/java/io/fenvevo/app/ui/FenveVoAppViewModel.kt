package io.fenvevo.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.repository.ThemeRepository
import io.fenvevo.core.ui.theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FenveVoAppViewModel @Inject constructor(
    themeRepository: ThemeRepository,
) : ViewModel() {
    /**
     * Keeps collecting for 5 seconds after the last subscriber leaves, so a configuration change
     * does not restart it. AppTheme.DEFAULT is shown until the first key arrives.
     */
    val theme: StateFlow<AppTheme> = themeRepository.observeThemeId()
        .map { AppTheme.fromId(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AppTheme.DEFAULT)
}
