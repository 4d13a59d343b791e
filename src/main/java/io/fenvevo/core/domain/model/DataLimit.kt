package io.fenvevo.core.domain.model

/**
 * A data limit on device-total traffic.
 *
 * @property enabled True if this limit is active; disabled limits are ignored.
 * @property limitBytes Data limit in bytes.
 */
data class DataLimit(val enabled: Boolean, val limitBytes: Long)
