package io.fenvevo.core.domain.model

/**
 * The transport a firewall rule applies to. No network at all is reported as null.
 */
enum class NetworkType {
    WIFI,
    MOBILE,
}
