/*
 * Lists the user's profiles with actions to use, rename or delete each one, plus a form to create
 * a new one and a dismissable status message. profilesRoute collects the view model's profile
 * state and message and passes view model methods down to profilesScreen as callbacks. The only
 * screen-level state is the profile being renamed. profileListCard reports a rename through a
 * StateUpdater over that state, and the rename dialog appears whenever the state holds a profile.
 * Text inputs keep their text in remembered Any? state that is read back with a cast to String.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenvevo.core.domain.model.Profile
import io.fenvevo.core.ui.theme.FenveVoCardStyle

/**
 * Binds the view model's profiles and status message to the stateless profilesScreen.
 */
@Composable
fun profilesRoute(
    onBack: () -> Unit,
    viewModel: ProfilesViewModel = hiltViewModel(),
) {
    // Each new profile list or message recomposes the screen, and a null message hides the message
    // card.
    val state by viewModel.uiState.collectAsState()
    val message by viewModel.statusMessage.collectAsState()

    // Each view model method reference is passed unchanged, so profilesScreen never touches the
    // view model itself.
    profilesScreen(
        profiles = state.profiles,
        message = message,
        onBack = onBack,
        onCreate = viewModel::createProfile,
        onRename = viewModel::renameProfile,
        onUse = viewModel::setActive,
        onDelete = viewModel::deleteProfile,
        onDismissMessage = viewModel::clearStatusMessage,
    )
}

@Composable
fun profilesScreen(
    profiles: List<Profile>,
    message: String?,
    onBack: () -> Unit,
    onCreate: (String) -> Unit,
    onRename: (Long, String) -> Unit,
    onUse: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onDismissMessage: () -> Unit,
) {
    // The profile being renamed; a non-null value opens the rename dialog.
    val renameTarget = remember { mutableStateOf<Any?>(null) }

    // The transparent container lets whatever lies behind the Scaffold show through. The second
    // padding comes after verticalScroll, so it scrolls along with the content.
    Scaffold(containerColor = Color.Transparent) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack, content = ComposableSingletonsProfilesScreen.`lambda-1`)
                Spacer(Modifier.size(4.dp))
                Text(text = "Profiles", style = MaterialTheme.typography.titleLarge)
            }

            // The message card appears only while the message is non-null, and its Dismiss button
            // calls onDismissMessage.
            message?.let { messageCard(it, onDismissMessage) }

            settingsCardLike("Your profiles") {
                // Rename is handed to a StateUpdater over renameTarget, not to onRename. onRename
                // is reached only through the dialog's RenameConfirmHandler.
                profileListCard(profiles, onUse, StateUpdater(renameTarget, 2), onDelete)
            }
            settingsCardLike("New profile") {
                createProfileCard(onCreate)
            }
        }
    }

    (renameTarget.value as Profile?)?.let { profile ->
        renameDialog(
            currentName = profile.name,
            onConfirm = RenameConfirmHandler(onRename, profile, renameTarget),
            onDismiss = { SetFlagAction(renameTarget, 3).invoke() },
        )
    }
}

/**
 * One row per profile; the active one is marked instead of offering "Use".
 */
@Composable
fun profileListCard(
    profiles: List<Profile>,
    onUse: (Long) -> Unit,
    onRename: (Profile) -> Unit,
    onDelete: (Long) -> Unit,
) {
    // forEachIndexed supplies the index that places dividers between rows, and an empty list draws
    // nothing.
    profiles.forEachIndexed { index, profile ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = profile.name, style = MaterialTheme.typography.bodyLarge)
                if (profile.isActive) {
                    Text(
                        text = "Active",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            if (!profile.isActive) {
                TextButton(onClick = { onUse(profile.id) }, content = ComposableSingletonsProfilesScreen.`lambda-4`)
            }
            // Rename passes the whole Profile, so the dialog can start from its name.
            TextButton(onClick = { onRename(profile) }, content = ComposableSingletonsProfilesScreen.`lambda-5`)
            // Delete calls onDelete with the id at once; this card has no confirmation step.
            IconButton(onClick = { onDelete(profile.id) }) {
                Icon(Icons.Outlined.Delete, contentDescription = "Delete profile")
            }
        }
        // With three profiles, rows 0 and 1 get a divider below them and row 2 does not.
        if (index != profiles.lastIndex) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}

@Composable
fun createProfileCard(onCreate: (String) -> Unit) {
    // The name is remembered without a key, so the typed text survives recomposition but not
    // leaving composition.
    val name = remember { mutableStateOf<Any?>("") }
    OutlinedTextField(
        value = name.value as String,
        onValueChange = StateUpdater(name, 1),
        modifier = Modifier.fillMaxWidth(),
        label = ComposableSingletonsProfilesScreen.`lambda-2`,
        singleLine = true,
    )
    // The press hands onCreate and the name state to SubmitTextAction. The field text is not
    // checked here, so an empty name reaches SubmitTextAction as it is.
    Button(
        onClick = { SubmitTextAction(onCreate, name, 0).invoke() },
        modifier = Modifier.fillMaxWidth(),
        content = ComposableSingletonsProfilesScreen.`lambda-3`,
    )
}

/**
 * This card looks the same as neutralCard in the schedules file: surface color at 92% opacity, the
 * shared corner radius and elevation, and 20 dp padding.
 */
@Composable
fun messageCard(text: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(text = text, style = MaterialTheme.typography.bodyLarge)
            // align(Alignment.End) puts Dismiss at the trailing end of the column.
            TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) {
                Text("Dismiss")
            }
        }
    }
}

/** The profile cards: the same titled card as the Settings tab's. */
@Composable
fun settingsCardLike(title: String, content: @Composable () -> Unit) = settingsCard(title, content)

/**
 * OK hands the edited name to onConfirm; Cancel and a tap outside call onDismiss.
 */
@Composable
fun renameDialog(currentName: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // The state is keyed on currentName, so if the name passed in changes while the dialog is
    // shown, the field restarts from the new name. Otherwise edits persist across recompositions.
    val name = remember(currentName) { mutableStateOf<Any?>(currentName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { SubmitTextAction(onConfirm, name, 1).invoke() },
                content = ComposableSingletonsProfilesScreen.`lambda-8`,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsProfilesScreen.`lambda-6`)
        },
        title = ComposableSingletonsProfilesScreen.`lambda-7`,
        // Sized by its content: the text field's minimum width and the platform dialog width would
        // otherwise keep re-measuring each other.
        properties = DialogProperties(usePlatformDefaultWidth = false),
        text = {
            OutlinedTextField(
                value = name.value as String,
                onValueChange = StateUpdater(name, 1),
                singleLine = true,
            )
        },
    )
}
