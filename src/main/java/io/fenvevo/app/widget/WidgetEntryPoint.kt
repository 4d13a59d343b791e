/*
 * Gives widget classes, which are built here with plain constructors, access to the singleton
 * VpnController and FirewallRuleRepository through EntryPointAccessors.
 */
package io.fenvevo.app.widget

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.fenvevo.core.domain.repository.FirewallRuleRepository
import io.fenvevo.core.domain.repository.VpnController

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    fun vpnController(): VpnController
    fun firewallRuleRepository(): FirewallRuleRepository
}
