package io.fenvevo.core.domain.model

import kotlinx.serialization.Serializable

/**
 * A JSON-serializable snapshot of user data.
 *
 * [rules] is always non-null – an empty list means no rules were configured.
 */
@Serializable
data class BackupData(
    val schemaVersion: Int,
    val exportedAtMs: Long,
    val appVersionName: String?,
    val showSystemApps: Boolean,
    val themeId: String,
    val rules: List<BackupRule>,
)
