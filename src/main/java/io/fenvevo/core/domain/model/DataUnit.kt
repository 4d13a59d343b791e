package io.fenvevo.core.domain.model

/**
 * Unit of the data-limit amount. Decimal, like the sizes the usage card shows, so 1.5 GB is
 * 1 500 000 000 bytes.
 */
enum class DataUnit(val bytes: Long) {
    MB(1_000_000L),
    GB(1_000_000_000L),
    ;

    fun toBytes(amount: Double): Long = (amount * bytes).toLong()
}
