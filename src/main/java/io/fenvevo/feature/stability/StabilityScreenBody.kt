package io.fenvevo.feature.stability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.fenvevo.core.domain.model.StabilityChecklistItem

/**
 * Scrollable body of [StabilityScreen]: the protection summary followed by one card per
 * setting that can interrupt protection.
 */
@Composable
internal fun StabilityScreenBody(
    padding: PaddingValues,
    uiState: StabilityUiState,
    onOpenBattery: () -> Unit,
    onDismiss: (StabilityChecklistItem) -> Unit,
    onUndo: (StabilityChecklistItem) -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenVpnSettings: () -> Unit,
) {
    // The scaffold padding goes on before the scroll, so the bars never cover content. The inner
    // padding goes on after it, so that margin scrolls with the cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The cards are shown in the order they are called here.
        ProtectionSummaryCard(state = uiState)
        WhyVpnCard()
        // Each card's callbacks attach its own StabilityChecklistItem. This lets the screen use one dismiss
        // handler and one undo handler and still tell the cards apart.
        BatteryCard(
            state = uiState.battery,
            onOpen = onOpenBattery,
            onDismiss = { onDismiss(StabilityChecklistItem.Battery) },
            onUndo = { onUndo(StabilityChecklistItem.Battery) },
        )
        NotificationsCard(
            state = uiState.notifications,
            onOpen = onOpenNotifications,
            onDismiss = { onDismiss(StabilityChecklistItem.Notifications) },
            onUndo = { onUndo(StabilityChecklistItem.Notifications) },
        )
        AlwaysOnVpnCard(
            state = uiState.alwaysOnVpn,
            onOpen = onOpenVpnSettings,
            onDismiss = { onDismiss(StabilityChecklistItem.AlwaysOnVpn) },
            onUndo = { onUndo(StabilityChecklistItem.AlwaysOnVpn) },
        )
        // OemCard gets only the dismiss and undo callbacks, with no separate open handler.
        OemCard(
            state = uiState.oem,
            onDismiss = { onDismiss(StabilityChecklistItem.Oem) },
            onUndo = { onUndo(StabilityChecklistItem.Oem) },
        )
    }
}
