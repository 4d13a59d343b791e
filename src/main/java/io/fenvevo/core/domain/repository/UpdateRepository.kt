package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.UpdateCheckResult
import kotlinx.coroutines.flow.Flow

interface UpdateRepository {
    fun observeUpdateState(): Flow<Any>
    /**
     * Typed results, unlike observeUpdateState and checkForUpdate, which return Any.
     */
    fun observeUpdateResult(): Flow<UpdateCheckResult>
    suspend fun checkForUpdate(): Any
    suspend fun setAutoCheck(enabled: Boolean)
    suspend fun dismissUpdate()
}
