package io.fenvevo.service.vpn

class FenveVoVpnIntents
