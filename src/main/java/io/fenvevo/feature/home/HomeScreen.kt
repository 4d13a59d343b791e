/*
 * Builds the home tab of an allow-list firewall. HomeRoute collects HomeViewModel state, runs the
 * VPN permission request and shows runtime errors in a snackbar, then passes plain values and
 * callbacks to the stateless HomeScreen. HomeScreen stacks an optional update card, the status
 * card, data usage and an explanation card in one scrolling column. StatusCard works out its
 * border colour, title and description from the VpnRuntimeState and the data-limit flag, and
 * VpnStatusCard picks the start or stop button from the state alone.
 */
package io.fenvevo.feature.home

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenvevo.core.domain.model.AvailableUpdate
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.core.ui.theme.FenveVoCardStyle
import io.fenvevo.feature.settings.DataUsageSection

/**
 * Stateful entry point that wires the view model, which Hilt provides by default, to HomeScreen.
 * Callers only supply navigation to the stability screen.
 */
@Composable
fun HomeRoute(
    onOpenStability: () -> Unit,
    model: HomeViewModel = hiltViewModel(),
) {
    // Every emission of model.state recomposes this route, and the status card, update card and
    // error snackbar are all driven from this single value.
    val uiState by model.state.collectAsState()
    val context = LocalContext.current
    // Remembered so the host survives recomposition. Without remember, a snackbar shown by the
    // effect below would be attached to a host that gets thrown away.
    val snackbarHostState = remember { SnackbarHostState() }

    // Registered during composition, as the activity result API requires. Whatever result code the
    // permission dialog returns goes straight to the view model, which decides whether to start.
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result -> model.onVpnPermissionResult(result.resultCode) },
        )

    // Keyed on runtimeState, so it restarts only when that value changes. When the state leaves
    // Error, the running showSnackbar call is cancelled along with the effect.
    LaunchedEffect(uiState.runtimeState) {
        (uiState.runtimeState as? VpnRuntimeState.Error)?.let { error ->
            snackbarHostState.showSnackbar(error.message)
        }
    }

    HomeScreen(
        state = uiState,
        snackbarHostState = snackbarHostState,
        onStartRequested = {
            val permissionIntent = model.requestVpnPermission(context)
            if (permissionIntent == null) {
                // No intent returned means there is nothing to ask the user, so the code reports
                // success itself. Both paths then reach the same onVpnPermissionResult handler.
                model.onVpnPermissionResult(Activity.RESULT_OK)
            } else {
                // Opens the system dialog. The result comes back through the launcher's onResult
                // callback, not as a return value here.
                launcher.launch(permissionIntent)
            }
        },
        onStopRequested = model::stop,
        onOpenStability = onOpenStability,
    )
}

/**
 * Holds no state of its own, so it can be rendered from any HomeUiState. Every user action goes
 * out through the three callbacks.
 */
@Composable
fun HomeScreen(
    state: HomeUiState,
    snackbarHostState: SnackbarHostState,
    onStartRequested: () -> Unit,
    onStopRequested: () -> Unit,
    onOpenStability: () -> Unit,
) {
    // The transparent container lets whatever is drawn behind the scaffold show through.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = "FenveVo", style = MaterialTheme.typography.headlineLarge)
            Text(
                text = "Allow-list firewall",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            // When no update is present, the card is left out entirely, so the status card moves
            // to the top.
            state.update?.let { UpdateAvailableCard(it) }
            // The allowed-app count and the data-limit flag only affect the text and colours. The
            // button choice depends on runtimeState alone.
            StatusCard(
                state = state.runtimeState,
                allowedAppCount = state.allowedAppCount,
                dataLimitReached = state.dataLimitReached,
                onStart = onStartRequested,
                onStop = onStopRequested,
            )

            Text(text = "Data usage", style = MaterialTheme.typography.headlineMedium)
            // DataUsageSection takes no arguments, so it gets its data by itself rather than from
            // HomeUiState.
            DataUsageSection()

            HowItWorksCard(onOpenStability = onOpenStability)

            Text(
                text = "v0.9.0 (25) \u00b7 Built 2026-06-12 12:21 UTC",
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * A static explanation card whose only action is navigating to the stability screen.
 */
@Composable
internal fun HowItWorksCard(onOpenStability: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        color = FenveVoCardStyle.BorderColor,
        contentColor = MaterialTheme.colorScheme.onSurface,
        border = BorderStroke(FenveVoCardStyle.DividerThickness, FenveVoCardStyle.BackgroundColor),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
            )
            Spacer(Modifier.size(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                Text("How it works", style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(4.dp))
                Text(
                    "Pick which apps may use the internet on the Apps tab. While protection is " +
                        "on, only those apps connect — every other app is blocked by Android's " +
                        "own VPN routing on this device. No traffic ever leaves your phone.",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(12.dp))
                OutlinedButton(onClick = onOpenStability, content = ComposableSingletonsHomeScreenKt.`lambda-6`)
            }
        }
    }
}

/**
 * The order of the checks matters. For example, with Running and dataLimitReached set to true,
 * isLimitBlocked wins: the card gets an error border, the title "Data limit reached" and red body
 * text, while the button below still offers Stop.
 */
@Composable
internal fun StatusCard(
    state: VpnRuntimeState,
    allowedAppCount: Int,
    dataLimitReached: Boolean,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    val isRunning = state == VpnRuntimeState.Running
    // A reached limit counts only while the VPN is running. When the VPN is stopped, the flag is
    // ignored and the normal stopped text shows.
    val isLimitBlocked = isRunning && dataLimitReached
    val isError = state is VpnRuntimeState.Error
    // A plain idle state falls through to the card background colour, so the border blends in.
    val borderColor =
        when {
            isLimitBlocked -> MaterialTheme.colorScheme.error
            isRunning -> MaterialTheme.colorScheme.primary
            isError -> MaterialTheme.colorScheme.error
            else -> FenveVoCardStyle.BackgroundColor
        }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        colors =
            CardDefaults.cardColors(
                containerColor = FenveVoCardStyle.BorderColor,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(FenveVoCardStyle.DividerThickness, borderColor),
    ) {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Outlined.Shield,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                )
                Spacer(Modifier.size(12.dp))
                // An Error state matches none of the named checks and so reaches the else branch.
                // Its own message is shown in the description below.
                Text(
                    text =
                        when {
                            isLimitBlocked -> "Data limit reached"
                            state == VpnRuntimeState.Stopped -> "Protection off"
                            state == VpnRuntimeState.Starting -> "Starting…"
                            state == VpnRuntimeState.Stopping -> "Stopping…"
                            isRunning -> "Protection on"
                            else -> "Stopped (error)"
                        },
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            Text(
                text =
                    when {
                        isLimitBlocked ->
                            "All apps are blocked because you reached your data limit. " +
                                "Reset the counter in the Data usage section below to restore your apps."
                        state == VpnRuntimeState.Stopped ->
                            "Tap Start Protection to block every app that isn't on your allow list."
                        state == VpnRuntimeState.Starting -> "Setting up the firewall."
                        state == VpnRuntimeState.Stopping -> "Turning the firewall off."
                        state is VpnRuntimeState.Error -> state.message
                        // The count is inserted as-is, so 3 becomes "3 app(s) allowed online." and
                        // 0 gives "0 app(s) allowed online.".
                        isRunning -> "$allowedAppCount app(s) allowed online. Every other app is blocked."
                        else -> ""
                    },
                style = MaterialTheme.typography.bodyMedium,
                color =
                    if (isLimitBlocked) {
                        MaterialTheme.colorScheme.error
                    } else {
                        // Unspecified makes the Text fall back to the surrounding content colour,
                        // which is the card's onSurface.
                        androidx.compose.ui.graphics.Color.Unspecified
                    },
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Gets only the state, so the data limit never changes which button is shown.
            VpnStatusCard(state = state, onStart = onStart, onStop = onStop)
        }
    }
}

/**
 * Starting and Stopping show a disabled button with an empty onClick, so a second start or stop
 * can't be sent while a change is in progress.
 */
@Composable
internal fun VpnStatusCard(
    state: VpnRuntimeState,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    when (state) {
        VpnRuntimeState.Starting, VpnRuntimeState.Stopping -> OutlinedButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            content = if (state == VpnRuntimeState.Starting) {
                ComposableSingletonsHomeScreenKt.`lambda-2`
            } else {
                ComposableSingletonsHomeScreenKt.`lambda-4`
            },
        )
        VpnRuntimeState.Running -> Button(
            onClick = onStop,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsHomeScreenKt.`lambda-3`,
        )
        // An error is handled like a stopped VPN, so the user can retry right away through the
        // same permission path in HomeRoute.
        VpnRuntimeState.Stopped, is VpnRuntimeState.Error -> Button(
            onClick = onStart,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsHomeScreenKt.`lambda-1`,
        )
    }
}

/**
 * Shown only when HomeUiState carries an update. Only the versionName from it appears in the text.
 */
@Composable
internal fun UpdateAvailableCard(update: AvailableUpdate) {
    // Read during composition because a composable local can't be read inside the click handler.
    val context = LocalContext.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        color = FenveVoCardStyle.BorderColor,
        contentColor = MaterialTheme.colorScheme.onSurface,
        border = BorderStroke(FenveVoCardStyle.DividerThickness, MaterialTheme.colorScheme.primary),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Update available", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(4.dp))
            Text(
                "FenveVo ${update.versionName} is out. Download it from the website to update.",
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            // The click is handled by a HomeActionCallback built from the context and the update.
            OutlinedButton(
                onClick = HomeActionCallback(0, context, update)::invoke,
                content = ComposableSingletonsHomeScreenKt.`lambda-5`,
            )
        }
    }
}
