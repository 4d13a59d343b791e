/*
 * Maps the repository's stored theme id to a ThemesUiState and writes chosen theme ids back; a
 * selection reaches uiState only when the repository's id flow emits it.
 */
package io.fenvevo.feature.settings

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
import kotlinx.coroutines.launch

@HiltViewModel
class ThemesViewModel @Inject constructor(
    private val repository: ThemeRepository,
) : ViewModel() {
    /**
     * Starts as AppTheme.DEFAULT until the first id arrives; collection stops 5 seconds after the
     * last subscriber leaves.
     */
    val uiState: StateFlow<ThemesUiState> = repository.observeThemeId()
        .map { ThemesUiState(theme = AppTheme.fromId(it)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ThemesUiState(theme = AppTheme.DEFAULT))

    fun selectTheme(theme: AppTheme) {
        viewModelScope.launch {
            repository.setThemeId(theme.id)
        }
    }
}
