package io.fenvevo.core.domain.model

import kotlinx.serialization.Serializable

/** One app rule of a [BackupData]. */
@Serializable
data class BackupRule(
    val packageName: String,
    val allowedWifi: Boolean,
    val allowedMobile: Boolean,
)
