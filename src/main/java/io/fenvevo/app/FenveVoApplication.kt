/*
 * Redraws every placed widget from a collector that starts when the application is created and
 * runs for the life of its scope.
 */
package io.fenvevo.app

import androidx.glance.appwidget.updateAll
import dagger.hilt.android.HiltAndroidApp
import io.fenvevo.app.widget.FenveVoWidget
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.core.domain.repository.FirewallRuleRepository
import io.fenvevo.core.domain.repository.VpnController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@HiltAndroidApp
class FenveVoApplication : Hilt_FenveVoApplication() {
    /**
     * The scope is never cancelled, and SupervisorJob keeps a failing child from cancelling the
     * others.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Inject
    lateinit var vpnController: VpnController

    @Inject
    lateinit var firewallRuleRepository: FirewallRuleRepository

    override fun onCreate() {
        super.onCreate()
        keepWidgetInSync()
    }

    // Refreshes the widget whenever the VPN running state or the count of allowed rules changes.
    private fun keepWidgetInSync() {
        appScope.launch {
            // Only the pair reaches collect, so distinctUntilChanged drops other changes; a rule
            // moving from Wi-Fi only to Wi-Fi and mobile keeps the count the same, and no update
            // follows.
            combine(
                vpnController.status,
                firewallRuleRepository.observeRulesByPackage(),
            ) { status, rules ->
                Pair(
                    status.state is VpnRuntimeState.Running,
                    rules.values.count { it.allowedWifi || it.allowedMobile },
                )
            }.distinctUntilChanged().collect {
                // runCatching keeps a failed update from ending the collection, so later changes
                // still refresh the widget.
                runCatching { FenveVoWidget().updateAll(this@FenveVoApplication) }
            }
        }
    }
}
