package io.fenvevo.core.domain.model

/**
 * Per-app data consumption.
 *
 * @property downloadBytes Total bytes received (downlink).
 * @property uploadBytes Total bytes transmitted (uplink).
 */
internal data class DataUsage(
    val downloadBytes: Long,
    val uploadBytes: Long,
)
