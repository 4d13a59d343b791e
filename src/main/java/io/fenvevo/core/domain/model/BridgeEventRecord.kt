package io.fenvevo.core.domain.model

/**
 * A bridge transition event with its timestamp, kind and message.
 */
data class BridgeEventRecord(
    val timestampMs: Long,
    val kind: String,
    val message: String,
)
