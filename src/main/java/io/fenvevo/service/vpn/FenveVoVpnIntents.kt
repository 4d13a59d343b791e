package io.fenvevo.service.vpn

/** Actions of the intents that start and stop [FenveVoVpnService]. */
object FenveVoVpnIntents {
    const val ACTION_START = "io.fenvevo.service.vpn.action.START"
    const val ACTION_STOP = "io.fenvevo.service.vpn.action.STOP"
}
