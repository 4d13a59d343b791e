/*
 * Two-state result for the Always-On VPN card: informational or dismissed.
 */
package io.fenvevo.feature.stability

sealed interface AlwaysOnVpnCardState {
    data object Informational : AlwaysOnVpnCardState

    data object Dismissed : AlwaysOnVpnCardState
}
