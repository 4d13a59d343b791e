package io.fenvevo.core.domain.model

/**
 * Device-total data consumption.
 *
 * @property downloadBytes Total bytes received (downlink).
 * @property uploadBytes Total bytes transmitted (uplink).
 */
data class DataUsage(
    val downloadBytes: Long,
    val uploadBytes: Long,
)
