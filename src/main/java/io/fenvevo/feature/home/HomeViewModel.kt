/*
 * Builds the home screen's single HomeUiState stream by combining VPN status, the count of rules
 * allowing Wi-Fi or mobile traffic, the data-usage lockdown flag and any available update.
 * Starting protection takes two calls in order: requestVpnPermission returns the system consent
 * Intent or null, and the screen then reports the outcome to onVpnPermissionResult, the only path
 * here that calls startVpn.
 */
package io.fenvevo.feature.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.repository.DataUsageRepository
import io.fenvevo.core.domain.repository.FirewallRuleRepository
import io.fenvevo.core.domain.repository.UpdateRepository
import io.fenvevo.core.domain.repository.VpnController
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val vpnController: VpnController,
    firewallRuleRepository: FirewallRuleRepository,
    dataUsageRepository: DataUsageRepository,
    updateRepository: UpdateRepository,
) : ViewModel() {

    // Number of rules that have Wi-Fi or mobile access set
    private val allowedAppCount = firewallRuleRepository.observeRulesByPackage().map { rules ->
        rules.values.count { it.allowedWifi || it.allowedMobile }
    }

    init {
        // Runs once per ViewModel instance and is cancelled with viewModelScope when the ViewModel
        // is cleared.
        viewModelScope.launch { updateRepository.autoCheckIfDue() }
    }

    /**
     * combine emits only after all four flows have emitted, so until then the initial value shows
     * the current VPN state with zero apps, no limit and no update; WhileSubscribed(5_000) keeps
     * collecting for five seconds after the last subscriber leaves.
     */
    val state: StateFlow<HomeUiState> = combine(
        vpnController.status,
        allowedAppCount,
        dataUsageRepository.lockdownFlow,
        updateRepository.observeAvailableUpdate(),
    ) { status, count, dataLimitReached, update ->
        HomeUiState(
            status.state,
            count,
            dataLimitReached,
            update,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = HomeUiState(
            vpnController.status.value.state,
            0,
            false,
            null,
        ),
    )

    /** The system's VPN consent screen, or null when consent is already granted. */
    fun requestVpnPermission(context: Context): Intent? = VpnService.prepare(context.applicationContext)

    // Only an accepted request (RESULT_OK) starts protection; anything else leaves it stopped.
    fun onVpnPermissionResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) vpnController.startVpn()
    }

    /**
     * Stopping needs no consent step, unlike starting.
     */
    fun stop() = vpnController.stopVpn()
}
