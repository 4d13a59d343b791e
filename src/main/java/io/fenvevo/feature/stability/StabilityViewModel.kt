/*
 * Merges the VPN status, four dismissal flags and a refresh counter into one `StateFlow` of
 * `StabilityUiState`, rebuilding the whole state on each emission. Battery, notification and
 * manufacturer signals come from `SystemSignals` calls made during each rebuild, so they are only
 * re-read when some flow emits; `refresh()` forces that. Dismissal and onboarding writes go to the
 * repository and return through the observed flows.
 */
package io.fenvevo.feature.stability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.model.DegradedReason
import io.fenvevo.core.domain.model.ProtectionInputs
import io.fenvevo.core.domain.model.ProtectionLevel
import io.fenvevo.core.domain.model.ProtectionSummary
import io.fenvevo.core.domain.model.RecommendedAction
import io.fenvevo.core.domain.model.StabilityChecklistItem
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.core.domain.model.VpnRuntimeStatus
import io.fenvevo.core.domain.repository.StabilityRepository
import io.fenvevo.core.domain.repository.VpnController
import io.fenvevo.feature.stability.oem.OemGuidance
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
public class StabilityViewModel @Inject constructor(
  private val stabilityRepository: StabilityRepository,
  private val vpnController: VpnController,
  private val systemSignals: SystemSignals,
) : ViewModel() {
  /**
   * Only changes of this value matter. Each increment makes `combine` emit again and so re-poll
   * `SystemSignals`. Incrementing is needed because a `StateFlow` ignores a value equal to its
   * current one.
   */
  private val refreshTrigger = MutableStateFlow(0)

  // Order matters: the combine transform reads the values by index.
  private val flows: List<Flow<Any>> =
    listOf(
      vpnController.status,
      stabilityRepository.observeDismissed(StabilityChecklistItem.Battery),
      stabilityRepository.observeDismissed(StabilityChecklistItem.Notifications),
      stabilityRepository.observeDismissed(StabilityChecklistItem.AlwaysOnVpn),
      stabilityRepository.observeDismissed(StabilityChecklistItem.Oem),
      refreshTrigger,
    )

  /**
   * `combine` emits only after every listed flow has emitted once. Until then the initial value
   * treats every card as not dismissed. `WhileSubscribed(5_000L)` keeps the upstream flows
   * collected for five seconds after the last subscriber leaves.
   */
  public val uiState: StateFlow<StabilityUiState> =
    combine(flows) { values ->
      buildUiState(
        values[0] as VpnRuntimeStatus,
        values[1] as Boolean,
        values[2] as Boolean,
        values[3] as Boolean,
        values[4] as Boolean,
      )
    }.stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(5_000L),
      initialValue =
        buildUiState(
          status = vpnController.status.value,
          batteryDismissed = false,
          notificationsDismissed = false,
          alwaysOnDismissed = false,
          oemDismissed = false,
        ),
    )

  private fun buildUiState(
    status: VpnRuntimeStatus,
    batteryDismissed: Boolean,
    notificationsDismissed: Boolean,
    alwaysOnDismissed: Boolean,
    oemDismissed: Boolean,
  ): StabilityUiState {
    val batteryUnrestricted = systemSignals.isBatteryUnrestricted()
    val notificationsEnabled = systemSignals.areNotificationsEnabled()
    val protectionInputs = ProtectionInputs(
      vpnState = status.state,
      batteryUnrestricted = batteryUnrestricted,
      notificationsAllowed = notificationsEnabled,
      batteryDismissed = batteryDismissed,
      notificationsDismissed = notificationsDismissed,
    )
    val vpnRunning = status.state == VpnRuntimeState.Running

    // An `Off` level is never turned into `Degraded`. For example, an `Error` state with
    // restricted battery gives `Off`, with reasons `VpnRestartFailed` and `BatteryRestricted` and
    // actions `OpenBatterySettings` and `RestartProtection`.
    var level: ProtectionLevel = if (vpnRunning) ProtectionLevel.On else ProtectionLevel.Off

    val degradedReasons = mutableListOf<DegradedReason>()
    if (status.state is VpnRuntimeState.Error) {
      degradedReasons.add(DegradedReason.VpnRestartFailed)
    }
    // A dismissal only suppresses the reason and action. The card below still reports `Done` once
    // the signal becomes good.
    if (!batteryUnrestricted && !batteryDismissed) {
      degradedReasons.add(DegradedReason.BatteryRestricted)
    }
    if (!notificationsEnabled && !notificationsDismissed) {
      degradedReasons.add(DegradedReason.NotificationsBlocked)
    }
    if (degradedReasons.isNotEmpty() && level != ProtectionLevel.Off) {
      level = ProtectionLevel.Degraded(previous = level)
    }

    val recommendedActions = mutableListOf<RecommendedAction>()
    if (!batteryUnrestricted && !batteryDismissed) {
      recommendedActions.add(RecommendedAction.OpenBatterySettings)
    }
    if (!notificationsEnabled && !notificationsDismissed) {
      recommendedActions.add(RecommendedAction.OpenNotificationSettings)
    }
    if (DegradedReason.VpnRestartFailed in degradedReasons) {
      recommendedActions.add(RecommendedAction.RestartProtection)
    }

    val protectionSummary = ProtectionSummary(
      level = level,
      vpnRunning = vpnRunning,
      degradedReasons = degradedReasons.toList(),
      recommendedActions = recommendedActions.toList(),
    )

    // `Done` is checked before `Dismissed`, so an unrestricted battery shows `Done` even when the
    // card was dismissed.
    val batteryState = when {
      batteryUnrestricted -> BatteryCardState.Done
      batteryDismissed -> BatteryCardState.Dismissed
      else -> BatteryCardState.ActionAvailable
    }
    val notificationState = when {
      notificationsEnabled -> NotificationCardState.Done
      notificationsDismissed -> NotificationCardState.Dismissed
      else -> NotificationCardState.ActionAvailable
    }

    // Always-on VPN card is informational only
    val alwaysOnState = if (alwaysOnDismissed) {
      AlwaysOnVpnCardState.Dismissed
    } else {
      AlwaysOnVpnCardState.Informational
    }

    // Matching uses exact equality on the trimmed, lowercased name, so "  Acme " is compared as
    // "acme". A blank name or no match falls back to `genericBlock`.
    val manufacturer = systemSignals.manufacturer().trim().lowercase()
    val matchedBlock = if (manufacturer.isEmpty()) {
      OemGuidance.genericBlock
    } else {
      OemGuidance.manufacturerBlocks.firstOrNull { it.manufacturerKey == manufacturer }
        ?: OemGuidance.genericBlock
    }
    val oemState = OemCardState(block = matchedBlock, dismissed = oemDismissed)

    return StabilityUiState(
      protection = protectionSummary,
      battery = batteryState,
      notifications = notificationState,
      alwaysOnVpn = alwaysOnState,
      oem = oemState,
    )
  }

  // onDone runs once the write is done: it may leave the screen and so cancel this scope.
  public fun completeOnboarding(onDone: () -> Unit) {
    // `onDone` is called only after `setOnboardingCompleted` returns. If that call throws,
    // `onDone` never runs.
    viewModelScope.launch {
      stabilityRepository.setOnboardingCompleted()
      onDone()
    }
  }

  public fun refresh() {
    // `update` applies the increment atomically, so concurrent calls each change the value.
    refreshTrigger.update { it + 1 }
  }

  public fun setDismissed(item: StabilityChecklistItem, dismissed: Boolean) {
    // The write is not awaited. `uiState` reflects it only when `observeDismissed` emits the new
    // flag.
    viewModelScope.launch {
      stabilityRepository.setDismissed(item, dismissed)
    }
  }
}
