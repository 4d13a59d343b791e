package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

interface ThemeRepository {
    fun observeThemeId(): Flow<String?>
    /**
     * Theme is a plain String id; this interface enforces no allowed values.
     */
    suspend fun setThemeId(themeId: String)
}
