/*
 * Builds the protection stability hub: a scrolling list of cards that guides the user through
 * Android settings that help the VPN-based blocker stay active. StabilityRoute collects
 * StabilityUiState from the Hilt-provided StabilityViewModel and ties a lifecycle effect to the
 * current lifecycle owner. It also wires each settings button to a StabilityIntents call that
 * receives the composition's Context. StabilityScreen only reads state and turns each card's
 * sub-state into one of a few shared layouts (action, done, dismissed, info). Dismiss and undo go
 * back to the model tagged with a StabilityChecklistItem, so a card's new state arrives through
 * uiState; only the manufacturer card keeps a local flag.
 */
package io.fenvevo.feature.stability

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.fenvevo.core.domain.model.ProtectionLevel
import io.fenvevo.core.domain.model.StabilityChecklistItem
import io.fenvevo.core.ui.theme.FenveVoCardStyle
import io.fenvevo.feature.stability.intents.StabilityIntents
import io.fenvevo.feature.stability.oem.OemGuidance

/**
 * Stateful entry point. Below StabilityScreen every composable receives plain values and lambdas,
 * so StabilityScreen can be called with a hand-built StabilityUiState and no ViewModel or Context.
 */
@Composable
fun StabilityRoute(onBack: () -> Unit, model: StabilityViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen on each new uiState value while this route is composed,
    // and the delegate reads the latest value on every recomposition.
    val state by model.uiState.collectAsState()
    // The Context is only used inside the button lambdas, when the user taps, not while composing.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner: if the owner changes, the previous effect is disposed and a new
    // LifecycleDisposableEffect is built for the new owner; otherwise it stays registered for as
    // long as this route is composed.
    DisposableEffect(lifecycleOwner, effect = LifecycleDisposableEffect(lifecycleOwner, model, 0))
    // onDismiss and onUndo are both built by DismissalHandler on the same model and differ only in
    // the second argument; StabilityScreen calls each with the StabilityChecklistItem of the
    // tapped card.
    StabilityScreen(
        state = state,
        onBack = onBack,
        onOpenBattery = { StabilityIntents.openBatteryOptimizationSettings(context) },
        onOpenNotifications = { StabilityIntents.openAppNotificationSettings(context) },
        onOpenVpnSettings = { StabilityIntents.openVpnSettings(context) },
        onDismiss = DismissalHandler(model, 0),
        onUndo = DismissalHandler(model, 1),
    )
}

@Composable
fun StabilityScreen(
    state: StabilityUiState,
    onBack: () -> Unit,
    onOpenBattery: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenVpnSettings: () -> Unit,
    onDismiss: (StabilityChecklistItem) -> Unit,
    onUndo: (StabilityChecklistItem) -> Unit,
) {
    // Both the Scaffold and the top bar are transparent, so the background behind this screen
    // shows through, and the padding passed to the content keeps the cards clear of the top bar.
    Scaffold(
        topBar = { TopActionBar("Protection stability", "Back", onBack) },
        containerColor = Color.Transparent,
    ) { padding ->
        GradientScreen(padding) {
            // Cards appear in a fixed order: summary, explanation, battery, notifications (API 33+
            // only), always-on VPN, manufacturer.
            Text("Stability", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.SemiBold)
            ProtectionSummaryCard(state)
            WhyVpnCard()
            // Each card receives the generic callbacks already bound to its own
            // StabilityChecklistItem, so the card composables only see no-argument lambdas.
            BatteryCard(state.battery, onOpenBattery, { onDismiss(StabilityChecklistItem.Battery) }, { onUndo(StabilityChecklistItem.Battery) })
            // Android 13 (API 33) added the runtime notification permission. On older versions
            // this card is never shown and state.notifications is ignored.
            if (Build.VERSION.SDK_INT >= 33) {
                NotificationsCard(state.notifications, onOpenNotifications, { onDismiss(StabilityChecklistItem.Notifications) }, { onUndo(StabilityChecklistItem.Notifications) })
            }
            // Unlike battery and notifications, this card has no Done state and stays
            // informational until dismissed.
            AlwaysOnVpnCard(state.alwaysOnVpn, onOpenVpnSettings, { onDismiss(StabilityChecklistItem.AlwaysOnVpn) }, { onUndo(StabilityChecklistItem.AlwaysOnVpn) })
            // The manufacturer card is always shown, with the matched block or the generic one.
            state.oem.let { OemCard(it, { onDismiss(StabilityChecklistItem.Oem) }, { onUndo(StabilityChecklistItem.Oem) }) }
        }
    }
}

/**
 * Picks the summary card's colours from the protection status; the text inside comes from
 * ProtectionSummaryContent.
 */
@Composable
internal fun ProtectionSummaryCard(state: StabilityUiState) {
    val protection = state.protection
    // Branch order sets priority, so a Degraded level wins even while the VPN runs. Example:
    // Degraded with vpnRunning true gives error colours; not Degraded with vpnRunning true gives
    // primary; not Degraded with vpnRunning false gives secondary.
    val (container, content) = when {
        protection.level is ProtectionLevel.Degraded -> Pair(
            MaterialTheme.colorScheme.errorContainer,
            MaterialTheme.colorScheme.onErrorContainer,
        )
        protection.vpnRunning -> Pair(
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer,
        )
        else -> Pair(
            MaterialTheme.colorScheme.secondaryContainer,
            MaterialTheme.colorScheme.onSecondaryContainer,
        )
    }
    val shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius)
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = container, contentColor = content),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ProtectionSummaryContent(protection)
        }
    }
}

/**
 * Static explanation card that takes no state and shows the same text on each composition.
 */
@Composable
internal fun WhyVpnCard() {
    InfoCard(
        title = "Why FenveVo uses Android's VPN service",
        body = "Android only lets an app control other apps' internet access through the system's VPN slot. " +
            "FenveVo uses that slot locally to block apps that aren't on your allow list. No data leaves your device.",
    )
}

/**
 * Title-and-body card with no buttons, on the same translucent surfaceVariant colours as
 * ActionCard and OemCard.
 */
@Composable
internal fun InfoCard(title: String, body: String) {
    val shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius)
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(
                body,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Maps the battery sub-state to a layout. Dismissed shows an undo card, Done a confirmation that
 * keeps the settings shortcut, and ActionAvailable the full explanation with a skip button.
 */
@Composable
internal fun BatteryCard(
    state: BatteryCardState,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    onUndo: () -> Unit,
) {
    // All three branches share one title, so the heading stays put as the card changes state;
    // onDismiss is reachable only from ActionAvailable and onUndo only from Dismissed.
    when (state) {
        BatteryCardState.Dismissed ->
            DismissedCard("Keep FenveVo running reliably", onUndo)
        // Done still wires the button to onOpen, so the user can revisit the battery page, but
        // offers no way to dismiss.
        BatteryCardState.Done ->
            DoneCard("Keep FenveVo running reliably", "Battery: unrestricted", "Open Android battery settings", onOpen)
        BatteryCardState.ActionAvailable ->
            ActionCard(
                title = "Keep FenveVo running reliably",
                body = "FenveVo blocks apps through Android's VPN service. Some phones stop VPN apps in the background to save battery, " +
                    "which can switch protection off without warning. Allowing unrestricted battery use helps FenveVo stay active while protection is turned on.",
                note = "You can skip this. FenveVo will still work, but protection may stop if Android restricts background activity.",
                primaryLabel = "Allow unrestricted battery use",
                onPrimary = onOpen,
                onSecondary = onDismiss,
            )
    }
}

/**
 * Same three-state pattern as BatteryCard; onOpen leads to the app's notification settings through
 * StabilityIntents.
 */
@Composable
internal fun NotificationsCard(
    state: NotificationCardState,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    onUndo: () -> Unit,
) {
    when (state) {
        NotificationCardState.Dismissed ->
            DismissedCard("Let FenveVo show its protection notification", onUndo)
        NotificationCardState.Done ->
            DoneCard("Let FenveVo show its protection notification", "Notifications: allowed", "Open Android notification settings", onOpen)
        NotificationCardState.ActionAvailable ->
            ActionCard(
                title = "Let FenveVo show its protection notification",
                body = "Android requires a notification while FenveVo's VPN is running. Allowing notifications lets you see the protection icon and tap it to come back to FenveVo.",
                note = "You can skip this. FenveVo will still work, but you will not see the protection icon.",
                primaryLabel = "Allow notifications",
                onPrimary = onOpen,
                onSecondary = onDismiss,
            )
    }
}

/**
 * Two-state card: Informational reuses ActionCard with a button to the system VPN settings, and
 * Dismissed reuses DismissedCard.
 */
@Composable
internal fun AlwaysOnVpnCard(
    state: AlwaysOnVpnCardState,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    onUndo: () -> Unit,
) {
    when (state) {
        AlwaysOnVpnCardState.Dismissed ->
            DismissedCard("Use Android's built-in lockdown for stronger protection", onUndo)
        AlwaysOnVpnCardState.Informational ->
            ActionCard(
                title = "Use Android's built-in lockdown for stronger protection",
                body = "FenveVo cannot keep blocking apps after its VPN is stopped by itself. For stronger system-level protection, enable Android's Always-on VPN and Block connections without VPN in Android settings.",
                note = "This is Android's setting, not FenveVo's. FenveVo cannot turn it on for you.",
                primaryLabel = "Open VPN settings",
                onPrimary = onOpen,
                onSecondary = onDismiss,
            )
    }
}

/**
 * Shows the manufacturer guidance held in state.block, with its steps collapsed by default.
 */
@Composable
internal fun OemCard(
    state: OemCardState,
    onDismiss: () -> Unit,
    onUndo: () -> Unit,
) {
    // Returning before remember keeps the expand flag out of composition while dismissed, so after
    // Undo the card comes back collapsed.
    if (state.dismissed) {
        DismissedCard("Manufacturer guidance", onUndo)
        return
    }
    // Plain remember, not part of StabilityUiState: the flag survives recomposition but resets
    // whenever the card leaves composition.
    var expanded by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius)
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The heading shows the block's displayName whether or not the steps are expanded.
            Text(state.block.displayName, style = MaterialTheme.typography.titleMedium)
            if (expanded) {
                OemBlockView(state.block)
            }
            // Each tap flips expanded; the button label is the same in both states.
            TextButton(onClick = { expanded = !expanded }, modifier = Modifier) { Text("Show steps") }
            // Calls onDismiss, which the screen bound to StabilityChecklistItem.Oem.
            TextButton(onClick = onDismiss, modifier = Modifier) { Text("Not now") }
        }
    }
}

/**
 * Lists the block's steps in order, one bullet line each; an empty steps list leaves only the
 * heading.
 */
@Composable
internal fun OemBlockView(block: OemGuidance.OemBlock) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        Text(block.displayName, style = MaterialTheme.typography.titleMedium)
        block.steps.forEach { step ->
            Text("• $step", style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Shared layout for steps awaiting the user: title, explanation, a small note, a filled primary
 * button and a fixed "Not now" text button that calls onSecondary.
 */
@Composable
internal fun ActionCard(
    title: String,
    body: String,
    note: String,
    primaryLabel: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    val shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius)
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(body, style = MaterialTheme.typography.bodyMedium)
            // The note uses the card's own content colour, so only the smaller bodySmall style
            // sets it apart from the body.
            Text(note, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Button(onClick = onPrimary, modifier = Modifier) { Text(primaryLabel) }
            TextButton(onClick = onSecondary, modifier = Modifier) { Text("Not now") }
        }
    }
}

/**
 * Completed-step layout on surface colours at 0.92 alpha rather than surfaceVariant, with one
 * button and no dismiss.
 */
@Composable
internal fun DoneCard(
    title: String,
    message: String,
    buttonLabel: String,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius)
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(message, style = MaterialTheme.typography.bodyMedium)
            Button(onClick = onClick, modifier = Modifier) { Text(buttonLabel) }
        }
    }
}

/**
 * Collapsed form of a dismissed card: a smaller titleSmall heading and only an Undo button, on the
 * same colours as DoneCard.
 */
@Composable
internal fun DismissedCard(title: String, onUndo: () -> Unit) {
    val shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius)
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            TextButton(onClick = onUndo, modifier = Modifier) { Text("Undo") }
        }
    }
}

/**
 * Material 3's TopAppBar requires this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopActionBar(title: String, backLabel: String, onBack: () -> Unit) {
    // backLabel becomes the icon's contentDescription, the text screen readers announce for the
    // back button.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = backLabel) }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/** Scrolling column of the hub's cards; the app background shows through behind it. */
@Composable
private fun GradientScreen(padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    // Scaffold padding comes before verticalScroll, so the viewport sits below the top bar; the 20
    // and 16 dp padding after it lies inside the scrolled content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content,
    )
}
