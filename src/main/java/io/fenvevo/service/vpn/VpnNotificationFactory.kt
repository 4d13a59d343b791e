package io.fenvevo.service.vpn

class VpnNotificationFactory
