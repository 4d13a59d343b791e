package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.AvailableUpdate
import io.fenvevo.core.domain.model.UpdateCheckResult
import kotlinx.coroutines.flow.Flow

interface UpdateRepository {
    fun observeAutoCheckEnabled(): Flow<Boolean>
    suspend fun setAutoCheckEnabled(enabled: Boolean)
    /** Checks only when auto-check is on and a day has passed since the last check. */
    suspend fun autoCheckIfDue()
    suspend fun checkNow(): UpdateCheckResult
    fun observeAvailableUpdate(): Flow<AvailableUpdate?>
}
