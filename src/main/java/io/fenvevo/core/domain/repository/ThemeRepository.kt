package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

interface ThemeRepository {
    fun observeTheme(): Flow<Any>
    /**
     * Theme is a plain String; this interface enforces no allowed values.
     */
    suspend fun setTheme(theme: String)
}
