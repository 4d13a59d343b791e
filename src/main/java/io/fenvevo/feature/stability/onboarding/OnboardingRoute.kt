/*
 * Runs a setup wizard that shows one OnboardingStep page at a time and finishes onboarding through
 * the view model. OnboardingRoute keeps the current index in a remembered MutableState and reads
 * device status from the view model's uiState flow. The top-level next() and the action classes
 * all advance that same index. Moving past the last index, or pressing any "Skip setup" link,
 * calls completeOnboarding with onFinished. A lifecycle observer and a first-composition refresh
 * keep the battery and notification status current.
 */
package io.fenvevo.feature.stability.onboarding

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.fenvevo.feature.stability.BatteryCardState
import io.fenvevo.feature.stability.NotificationCardState
import io.fenvevo.feature.stability.ResumeRefreshObserver
import io.fenvevo.feature.stability.StabilityViewModel
import io.fenvevo.feature.stability.intents.StabilityIntents

@Composable
internal fun OnboardingRoute(
    onFinished: () -> Unit,
    model: StabilityViewModel = hiltViewModel(),
) {
    // The State object itself is kept, not just its value, so it can be handed to the VpnCheck
    // action, which can then read whatever value is current when it runs.
    val uiState = model.uiState.collectAsState()
    val state by uiState
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The step is held as a MutableState so the top-level next() and the action classes can change
    // it; the delegate below reads and writes that same object.
    val stepState = remember { mutableStateOf(0) }
    var step by stepState

    // The effect is keyed on the lifecycle owner, so a new owner gets the observer moved to it.
    // onDispose removes the observer when this screen leaves composition, so it does not outlive
    // the screen.
    DisposableEffect(lifecycleOwner) {
        val observer = ResumeRefreshObserver(model, 1)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // values() builds a new array on every call. Remembering it keeps one array, so steps[step]
    // and lastIndex always refer to the same entries.
    val steps = remember { OnboardingStep.values() }

    // This zero-argument local function calls the four-argument top-level next(), chosen by
    // overload resolution, and binds this screen's state to it.
    fun next() = next(steps, model, onFinished, stepState)

    // Skipping ends the whole wizard from any step without touching the step index.
    fun skipAll() = model.completeOnboarding(onFinished)

    // This is in range because next() only increments below lastIndex.
    val currentStep = steps[step]

    // The Unit key makes this run once each time the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.refresh() }

    // The transparent container lets whatever is drawn behind this route show through.
    Scaffold(containerColor = Color.Transparent) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The step index is zero-based, so step 0 is shown as "1 of N".
            Text(
                text = "Set up FenveVo (${step + 1} of ${steps.size})",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleLarge,
            )
            // Only the page for the current enum value is composed, and each page gets its own
            // labels and callbacks.
            when (currentStep) {
                OnboardingStep.Welcome -> OnboardingStepPage(
                    title = "Welcome to FenveVo",
                    body = "FenveVo is an allow-list firewall. When protection is on, only the " +
                        "apps you allow can reach the internet — every other app is blocked. " +
                        "Open the Apps tab and turn on the apps you want online " +
                        "(start with your browser and the apps you use most), then tap Start " +
                        "Protection on the Home tab. You can change the list anytime; it takes " +
                        "effect right away.",
                    primaryLabel = "Next",
                    onPrimary = { next() },
                    onSkip = { skipAll() },
                )
                OnboardingStep.VpnExplainer -> OnboardingStepPage(
                    title = "Why FenveVo uses Android's VPN service",
                    body = "Android only lets an app control other apps' internet access through " +
                        "the system's VPN slot. FenveVo uses that slot locally to block apps " +
                        "that aren't on your allow list. No data leaves your device.",
                    primaryLabel = "Next",
                    onPrimary = { next() },
                    onSkip = { skipAll() },
                )
                // The primary button's label and action both switch on whether the battery status
                // is Done. Until it is Done, pressing it opens the system dialog and stays on this
                // step.
                OnboardingStep.Battery -> OnboardingStepPage(
                    title = "Keep FenveVo running reliably",
                    body = "FenveVo blocks apps through Android's VPN service. Some phones stop " +
                        "VPN apps in the background to save battery, which can switch " +
                        "protection off without warning. Allowing unrestricted battery use " +
                        "helps FenveVo stay active while protection is turned on.",
                    supportingText = "You can skip this. FenveVo will still work, but " +
                        "protection may stop if Android restricts background activity.",
                    primaryLabel = if (state.battery == BatteryCardState.Done) {
                        "Next"
                    } else {
                        "Allow unrestricted battery use"
                    },
                    onPrimary = {
                        if (state.battery == BatteryCardState.Done) {
                            // The step advances only once the refreshed uiState reports Done.
                            next()
                        } else {
                            // The "package:" URI names this app, so the system dialog asks about
                            // this app's battery exemption.
                            context.startActivity(
                                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                    .setData(Uri.parse("package:${context.packageName}")),
                            )
                        }
                    },
                    onSkip = { skipAll() },
                    secondaryLabel = "Skip",
                    onSecondary = OnboardingMarkDoneAction(model, steps, onFinished, stepState, 0)::invoke,
                    completedLabel = if (state.battery == BatteryCardState.Done) {
                        "Battery: unrestricted"
                    } else null,
                )
                // The primary action is built from the notification status read during this
                // composition, so it is rebuilt whenever that status changes.
                OnboardingStep.Notifications -> OnboardingStepPage(
                    title = "Let FenveVo show its protection notification",
                    body = "Android requires a notification while FenveVo's VPN is running. " +
                        "Allowing notifications lets you see the protection icon and tap it to " +
                        "come back to FenveVo.",
                    supportingText = "You can skip this. FenveVo will still work, but you " +
                        "will not see the protection icon.",
                    primaryLabel = if (state.notifications == NotificationCardState.Done) {
                        "Next"
                    } else {
                        "Allow notifications"
                    },
                    onPrimary = OnboardingCardAction(state.notifications, context, steps, model, onFinished, stepState, 1)::invoke,
                    onSkip = { skipAll() },
                    secondaryLabel = "Skip",
                    onSecondary = OnboardingMarkDoneAction(model, steps, onFinished, stepState, 1)::invoke,
                    completedLabel = if (state.notifications == NotificationCardState.Done) {
                        "Notifications: allowed"
                    } else null,
                )
                // The Next button advances one step.
                OnboardingStep.VpnCheck -> OnboardingStepPage(
                    title = "Use Android's built-in lockdown for stronger protection",
                    body = "FenveVo cannot keep blocking apps after its VPN is stopped by " +
                        "itself. For stronger system-level protection, enable Android's " +
                        "Always-on VPN and Block connections without VPN in Android settings.",
                    supportingText = "This is Android's setting, not FenveVo's. " +
                        "FenveVo cannot turn it on for you.",
                    primaryLabel = "Open VPN settings",
                    onPrimary = { StabilityIntents.openVpnSettings(context) },
                    onSkip = { skipAll() },
                    secondaryLabel = "Next",
                    onSecondary = OnboardingVpnCheckAction(uiState, steps, model, onFinished, stepState)::invoke,
                )
                // The bullet list comes straight from state.oem.block.steps. "Finish" calls
                // next(), which completes onboarding only when this step is at lastIndex.
                OnboardingStep.Tips -> OnboardingStepPage(
                    title = "Manufacturer guidance",
                    body = "Some phones have extra battery rules that can stop VPN apps even when " +
                        "Android's normal battery toggle says unrestricted. Steps below are for " +
                        "your phone.",
                    primaryLabel = "Finish",
                    onPrimary = { next() },
                    onSkip = { skipAll() },
                    bullets = state.oem.block.steps,
                )
            }
        }
    }
}

/**
 * Advances the shared step index by one, or completes onboarding when the index is already at the
 * end. For example, with six steps lastIndex is 5, so index 4 becomes 5, and a call at 5 calls
 * completeOnboarding(onFinished) and leaves the index unchanged.
 */
internal fun next(
    steps: Array<OnboardingStep>,
    model: StabilityViewModel,
    onFinished: () -> Unit,
    step: MutableState<Int>,
) {
    if (step.value < steps.lastIndex) {
        step.value += 1
    } else {
        model.completeOnboarding(onFinished)
    }
}

/** Reusable wizard step: title, body, a primary action button, an optional secondary action and a Skip link. */
@Composable
internal fun OnboardingStepPage(
    title: String,
    body: String,
    supportingText: String? = null,
    primaryLabel: String,
    onPrimary: () -> Unit,
    secondaryLabel: String? = null,
    onSecondary: (() -> Unit)? = null,
    onSkip: () -> Unit,
    completedLabel: String? = null,
    bullets: List<String>? = null,
) {
    // The whole page sits in a single full-width card that uses the theme's surface-variant
    // colours.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(body, style = MaterialTheme.typography.bodyMedium)
            // A null or empty list draws no bullets.
            bullets?.forEach { bullet ->
                Text("• $bullet", style = MaterialTheme.typography.bodyMedium)
            }
            // A non-null completedLabel is shown with a check mark to confirm a requirement is
            // already met.
            if (completedLabel != null) {
                Text(
                    "$completedLabel ✓",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Button(
                onClick = onPrimary,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(primaryLabel)
            }
            // The supporting text goes under the primary button, so it explains the choice just
            // made.
            supportingText?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The secondary button appears only when both its label and its callback are
                // given. Otherwise a zero-height spacer stands in, so "Skip setup" stays at the
                // start of the row.
                if (onSecondary != null && secondaryLabel != null) {
                    TextButton(onClick = onSecondary) { Text(secondaryLabel) }
                } else {
                    Spacer(modifier = Modifier.height(0.dp))
                }
                // Every page shows this link, and it always calls the onSkip passed in by the
                // route.
                TextButton(
                    onClick = onSkip,
                    content = { Text("Skip setup") },
                )
            }
        }
    }
}
