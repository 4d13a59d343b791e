package io.fenvevo.core.domain.repository

/**
 * Both calls return Unit, so callers get no success or failure value.
 */
interface BackupRepository {
    suspend fun createBackup()
    suspend fun restoreFromPath(path: String)
}
