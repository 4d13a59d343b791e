/*
 * Builds the Settings tab as one scrolling column of titled cards. Most cards hold a button that
 * calls a navigation callback handed down from settingsRoute. The Updates card reads the
 * auto-check flag, the checking flag and the last check result from UpdateViewModel, and sends the
 * switch and the "Check now" button back to it. The FAQ rows keep their own expanded state. The
 * About and sharing buttons run SettingsLinkAction with the current Context.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenvevo.core.domain.model.UpdateCheckResult
import io.fenvevo.core.ui.theme.FenveVoCardStyle
import io.fenvevo.feature.home.HomeActionCallback
import io.fenvevo.feature.stability.StabilityCopy

/** Questions answered with the texts the app already shows elsewhere. */
@JvmField
val faqItems: List<FaqItem> = listOf(
    FaqItem(
        "Why does FenveVo use Android's VPN service?",
        "Android only lets an app control other apps' internet access through the system's VPN slot. " +
            "FenveVo uses that slot locally to block apps that aren't on your allow list. No data leaves your device.",
    ),
    FaqItem(
        "Does FenveVo record my traffic?",
        "No. FenveVo does not inspect or record your network traffic. History lists only actions FenveVo " +
            "performed — rule changes, profile switches, and protection turning on or off.",
    ),
    FaqItem("Why does protection stop in the background?", StabilityCopy.OEM_GENERIC_DESCRIPTION),
    FaqItem("What does always-on VPN change?", StabilityCopy.AOV_SUBTITLE),
)

/**
 * Passes the six callbacks to settingsScreen by position. They all have the type () -> Unit, so a
 * change in order still compiles but sends taps to the wrong screen.
 */
@Composable
fun settingsRoute(
    onNavigateToLog: () -> Unit,
    onNavigateToProfiles: () -> Unit,
    onNavigateToSchedules: () -> Unit,
    onNavigateToStability: () -> Unit,
    onNavigateToThemes: () -> Unit,
    onNavigateToBackup: () -> Unit,
) {
    settingsScreen(
        onNavigateToLog,
        onNavigateToProfiles,
        onNavigateToSchedules,
        onNavigateToStability,
        onNavigateToThemes,
        onNavigateToBackup,
    )
}

@Composable
fun settingsScreen(
    onNavigateToLog: () -> Unit,
    onNavigateToProfiles: () -> Unit,
    onNavigateToSchedules: () -> Unit,
    onNavigateToStability: () -> Unit,
    onNavigateToThemes: () -> Unit,
    onNavigateToBackup: () -> Unit,
) {
    // The view model is fetched once here and handed to updatesCard, so the Updates card shares
    // the instance Hilt keeps for this screen's owner.
    val updateViewModel: UpdateViewModel = hiltViewModel()
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The cards are drawn in the order they are called here; the UI tests find their links by
        // visible text, not by position.
        Text(text = "Settings", style = MaterialTheme.typography.headlineMedium)
        profilesCard(onNavigateToProfiles)
        schedulesCard(onNavigateToSchedules)
        historyCard(onNavigateToLog)
        appearanceCard(onNavigateToThemes)
        backupCard(onNavigateToBackup)
        stabilityCard(onNavigateToStability)
        updatesCard(updateViewModel)
        faqCard()
        aboutCard()
        spreadTheWordCard()
    }
}

@Composable
fun profilesCard(onClick: () -> Unit) {
    // Each navigation card only wraps one OutlinedButton whose label is a shared composable; the
    // click goes straight to the callback.
    settingsCard("Profiles") { OutlinedButton(onClick = onClick, content = profilesButtonLabel) }
}

@Composable
fun schedulesCard(onClick: () -> Unit) {
    settingsCard("Schedules") { OutlinedButton(onClick = onClick, content = schedulesButtonLabel) }
}

@Composable
fun historyCard(onClick: () -> Unit) {
    settingsCard("History") { OutlinedButton(onClick = onClick, content = historyButtonLabel) }
}

@Composable
fun appearanceCard(onClick: () -> Unit) {
    settingsCard("Appearance") { OutlinedButton(onClick = onClick, content = themesButtonLabel) }
}

@Composable
fun backupCard(onClick: () -> Unit) {
    settingsCard("Backup & restore") { OutlinedButton(onClick = onClick, content = backupButtonLabel) }
}

@Composable
fun stabilityCard(onClick: () -> Unit) {
    // The title and subtitle come from StabilityCopy, the same texts the FAQ draws on, so a
    // wording change there shows up in both places.
    settingsCard(StabilityCopy.ENTRY_TITLE) {
        Text(StabilityCopy.ENTRY_SUBTITLE, style = MaterialTheme.typography.bodyMedium)
        OutlinedButton(onClick = onClick, content = stabilityHubButtonLabel)
    }
}

@Composable
fun updatesCard(viewModel: UpdateViewModel) {
    // Each collectAsState recomposes the card on every emission, so the switch, the button and the
    // result text follow the view model without any local copy.
    val autoCheck by viewModel.autoCheckEnabled.collectAsState()
    val checking by viewModel.isChecking.collectAsState()
    // A null result means no check has been shown yet, and nothing is drawn under the button.
    val result by viewModel.checkResultFlow.collectAsState()
    val context = LocalContext.current

    settingsCard("Updates") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Check for updates automatically", modifier = Modifier.weight(1f))
            // The switch shows only what the flow reports: a tap calls setAutoCheckEnabled, and
            // the toggle moves once the view model emits the new value.
            Switch(checked = autoCheck, onCheckedChange = viewModel::setAutoCheckEnabled)
        }
        // The button is disabled while a check runs, so the UI cannot start a second checkNow on
        // top of it; its label changes for the same time.
        OutlinedButton(onClick = viewModel::checkNow, enabled = !checking) {
            Text(if (checking) "Checking…" else "Check now")
        }
        // Binding the result to checked lets the UpdateAvailable branch read checked.update after
        // the smart cast. A delegated property cannot be smart-cast, so result itself would not
        // work.
        when (val checked = result) {
            null -> Unit
            UpdateCheckResult.UpToDate -> resultText("FenveVo is up to date.")
            UpdateCheckResult.Failed -> resultText("Couldn't check for updates. Try again later.")
            is UpdateCheckResult.UpdateAvailable -> {
                // Only this message is highlighted; the up-to-date and failure messages use the
                // muted colour.
                resultText("Version ${checked.update.versionName} is available.", highlighted = true)
                // The click runs HomeActionCallback with code 5, the Context and the whole result,
                // so whatever it does sees the same update whose version is shown above.
                OutlinedButton(
                    onClick = HomeActionCallback(5, context, checked)::invoke,
                    content = ComposableSingletonsSettingsScreen.`lambda-1`,
                )
            }
        }
    }
}

@Composable
fun resultText(text: String, highlighted: Boolean = false) {
    // Uses the primary colour when highlighted and onSurfaceVariant otherwise; the body style is
    // the same in both cases.
    Text(
        text = text,
        color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun faqCard() {
    settingsCard("FAQ", ComposableSingletonsSettingsScreen.`lambda-8`)
}

/** The question opens and closes its answer. */
@Composable
fun faqRow(item: FaqItem) {
    // remember keeps the flag across recompositions, but it is not saved, so a row that is
    // composed anew starts collapsed again.
    val expanded = remember { mutableStateOf(false) }
    // The whole row, question and answer alike, is the click target, and the click runs
    // SetFlagAction on this row's expanded state.
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = SetFlagAction(expanded, 6)::invoke),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(item.question, style = MaterialTheme.typography.titleSmall)
        // The answer is composed only while expanded.value is true, so a collapsed row takes up
        // just the question's height.
        if (expanded.value) {
            Text(item.answer, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun aboutCard() {
    // The Context is read during composition, because the click handlers below are built from it
    // and cannot read a CompositionLocal themselves.
    val context = LocalContext.current
    settingsCard("About") {
        Text("FenveVo — a simple on-device allow-list firewall.", style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The integer picks which link SettingsLinkAction opens: 0 and 1 here, 2 in the
            // sharing card.
            OutlinedButton(onClick = SettingsLinkAction(context, 0)::invoke, content = privacyPolicyButtonLabel)
            OutlinedButton(onClick = SettingsLinkAction(context, 1)::invoke, content = ComposableSingletonsSettingsScreen.`lambda-9`)
        }
    }
}

@Composable
fun spreadTheWordCard() {
    val context = LocalContext.current
    settingsCard("Spread the word") {
        OutlinedButton(onClick = SettingsLinkAction(context, 2)::invoke, content = ComposableSingletonsSettingsScreen.`lambda-10`)
    }
}

/** The card every settings section sits in: a title above its content. */
@Composable
fun settingsCard(title: String, content: @Composable () -> Unit) {
    // Corner radius and elevation come from FenveVoCardStyle, so every settings card matches the
    // other cards that use that style.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            // The content is composed inside the padded Column, so its children get the same 12dp
            // spacing after the title and between each other.
            content()
        }
    }
}
