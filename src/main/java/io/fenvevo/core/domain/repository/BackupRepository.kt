package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.ImportResult

/**
 * Export gives the backup as JSON text; import reports success or the reason for a refusal.
 */
interface BackupRepository {
    suspend fun exportToJson(): String
    suspend fun importFromJson(json: String): ImportResult
}
