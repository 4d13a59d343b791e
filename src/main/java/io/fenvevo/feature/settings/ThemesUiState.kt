package io.fenvevo.feature.settings

import io.fenvevo.core.ui.theme.AppTheme

/** The theme the app shows now. */
data class ThemesUiState(val theme: AppTheme)
