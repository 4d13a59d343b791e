package io.fenvevo.core.domain.model

/** Unit of the data-limit amount the user enters, with its size in bytes. */
enum class DataUnit(val label: String, val bytes: Long) {
    MB("MB", 1_000_000L),
    GB("GB", 1_000_000_000L),
}
