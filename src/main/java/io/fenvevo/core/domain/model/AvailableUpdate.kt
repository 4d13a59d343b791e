package io.fenvevo.core.domain.model

/** Describes an update available for the current version. */
data class AvailableUpdate(
    val versionCode: Long,
    val versionName: String,
    val url: String,
)
