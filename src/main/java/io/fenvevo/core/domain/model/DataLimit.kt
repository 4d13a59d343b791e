package io.fenvevo.core.domain.model

/**
 * A per-app monthly data limit.
 *
 * @property enabled True if this limit is active; disabled limits are ignored.
 * @property limitBytes Monthly data limit in bytes.
 */
data class DataLimit(val enabled: Boolean, val limitBytes: Long)
