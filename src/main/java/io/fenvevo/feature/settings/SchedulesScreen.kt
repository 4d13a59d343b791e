/*
 * Lists schedules, each tied to a profile, a minute of the day and a set of weekdays, and lets the
 * user toggle, delete or add them. schedulesRoute collects the view model's state and passes its
 * methods down to schedulesScreen. schedulesScreen shows an info card when the list is empty and
 * scheduleListCard otherwise. A remembered showDialog flag opens NewScheduleDialog. The dialog's
 * profile id, minute of day and day mask go through AddScheduleAction to onAdd, and the flag is
 * cleared afterwards. Weekdays are held as a bit mask and read through ScheduleDays.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ArgBoundLambda
import io.fenvevo.core.domain.model.Profile
import io.fenvevo.core.domain.model.Schedule
import io.fenvevo.core.domain.model.ScheduleDays
import io.fenvevo.core.ui.theme.FenveVoCardStyle
import io.fenvevo.feature.apps.PairBoundLambda
import io.fenvevo.feature.home.HomeActionCallback

/**
 * Binds the view model's schedules and profiles to the stateless schedulesScreen.
 */
@Composable
fun schedulesRoute(
    onBack: () -> Unit,
    viewModel: SchedulesViewModel = hiltViewModel(),
) {
    // One state object holds both schedules and profiles, so the list and the dialog's profile
    // choices come from the same emission.
    val state by viewModel.state.collectAsState()

    schedulesScreen(
        state = state,
        onBack = onBack,
        onAdd = viewModel::addSchedule,
        onToggle = viewModel::setEnabled,
        onDelete = viewModel::delete,
    )
}

@Composable
fun schedulesScreen(
    state: SchedulesUiState,
    onBack: () -> Unit,
    onAdd: (Long, Int, Int) -> Unit,
    onToggle: (Long, Boolean) -> Unit,
    onDelete: (Long) -> Unit,
) {
    // The flag is remembered without a key and starts false, so the dialog is closed when the
    // screen first appears.
    val showDialog = remember { mutableStateOf(false) }

    // As on the profiles screen, the Scaffold is transparent and the Column's inner padding comes
    // after verticalScroll, so it scrolls with the content.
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
                IconButton(onClick = onBack, content = ComposableSingletonsSchedulesScreen.`lambda-1`)
                Spacer(Modifier.size(4.dp))
                Text(text = "Schedules", style = MaterialTheme.typography.titleLarge)
            }

            // An empty list shows a text card instead of an empty card.
            if (state.schedules.isEmpty()) {
                infoCard("No schedules yet.")
            } else {
                neutralCard {
                    scheduleListCard(state.schedules, state.profiles, onToggle, onDelete)
                }
            }

            Button(
                onClick = { SetFlagAction(showDialog, 1).invoke() },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsSchedulesScreen.`lambda-2`,
            )
        }
    }

    // AddScheduleAction is rebuilt on each recomposition of this block. It calls onAdd first and
    // then sets showDialog to false, which closes the dialog.
    if (showDialog.value) {
        val confirm = AddScheduleAction(onAdd, showDialog)
        // The lambda forwards the three values unchanged, in order, to the action.
        NewScheduleDialog(
            profiles = state.profiles,
            onConfirm = { profileId, minuteOfDay, daysMask -> confirm.invoke(profileId, minuteOfDay, daysMask) },
            onDismiss = { SetFlagAction(showDialog, 0).invoke() },
        )
    }
}

/**
 * One row per schedule: time, weekdays and profile, with its on/off switch and delete button.
 */
@Composable
fun scheduleListCard(
    schedules: List<Schedule>,
    profiles: List<Profile>,
    onToggle: (Long, Boolean) -> Unit,
    onDelete: (Long) -> Unit,
) {
    schedules.forEachIndexed { index, schedule ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // minuteOfDay is split into hours and minutes and zero-padded, so 545 gives 9 and
                // 5 and is shown as "09:05".
                Text(
                    text = "%02d:%02d".format(schedule.minuteOfDay / 60, schedule.minuteOfDay % 60),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Day indices come from LABELS and are kept when ScheduleDays.contains reports
                // them in the mask. Each kept index is mapped through ArgBoundLambda(0), and the
                // results are joined with the default ", " separator.
                Text(
                    text = ScheduleDays.LABELS.indices.filter { ScheduleDays.contains(schedule.daysOfWeekMask, it) }
                        .joinToString { ArgBoundLambda(0)(it) as String },
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The profile is looked up by id; if none matches, the line is empty instead of
                // failing.
                Text(
                    text = profiles.firstOrNull { it.id == schedule.profileId }?.name.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // With kind 2, PairBoundLambda casts the switch value to Boolean and calls onToggle
            // with this schedule's id and the new state.
            val toggle = PairBoundLambda(2, onToggle, schedule)
            Switch(checked = schedule.enabled, onCheckedChange = { toggle(it) })
            // Delete passes the callback and the whole schedule to HomeActionCallback; this row
            // has no confirmation step.
            IconButton(
                onClick = { HomeActionCallback(4, onDelete, schedule).invoke() },
                content = ComposableSingletonsSchedulesScreen.`lambda-3`,
            )
        }
        // Dividers go only between rows, as in the profiles list.
        if (index != schedules.lastIndex) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}

/**
 * The "New schedule" dialog: a profile, a time and the weekdays; "Add" hands them to onConfirm as
 * (profile id, minute of day, day mask).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewScheduleDialog(
    profiles: List<Profile>,
    onConfirm: (Long, Int, Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The starting profile is the active one, else the first, else 0 when the list is empty. For
    // example, with ids 3 and 7 where 7 is active, it starts at 7. It is remembered without a key,
    // so it is picked once each time the dialog opens.
    val profileId = remember {
        mutableLongStateOf((profiles.firstOrNull { it.isActive } ?: profiles.firstOrNull())?.id ?: 0L)
    }
    // The picker starts from rememberTimePickerState's defaults and is read only when Add is
    // pressed.
    val time = rememberTimePickerState()
    // Every day is selected at first; bit i is day i, Sunday = 0.
    val days = remember { mutableIntStateOf(0x7F) }

    // Add builds a TimePickConfirmAction from onConfirm, the picker state, the profile id state
    // and the day mask state at the moment of the press. Cancel and a tap outside call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { TimePickConfirmAction(onConfirm, time, profileId, days).invoke() },
                content = ComposableSingletonsSchedulesScreen.`lambda-4`,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsSchedulesScreen.`lambda-5`)
        },
        title = ComposableSingletonsSchedulesScreen.`lambda-6`,
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // There is one radio button per profile, selected when its id equals the picked
                // id. With no profiles there are no buttons and the id stays 0.
                profiles.forEach { profile ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = profileId.longValue == profile.id,
                            onClick = { HomeActionCallback(3, profile, profileId).invoke() },
                        )
                        Text(text = profile.name)
                    }
                }
                TimePicker(state = time)
                // The chip row scrolls sideways so every weekday chip stays reachable in a narrow
                // dialog.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each chip's selection is read from its bit in the mask. A tap goes through
                    // ToggleDayAction with the mask state and that day index.
                    ScheduleDays.LABELS.indices.forEach { day ->
                        FilterChip(
                            selected = ScheduleDays.contains(days.intValue, day),
                            onClick = { ToggleDayAction(days, day).invoke() },
                            label = { Text(ScheduleDays.LABELS[day]) },
                        )
                    }
                }
            }
        },
    )
}

/**
 * A plain text card in the shared neutral style.
 */
@Composable
fun infoCard(text: String) {
    neutralCard {
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * This is distinct from NeutralCard in the data usage file, which delegates to SectionCard. This
 * one builds its Card directly, with the surface at 92% opacity and 20 dp of padding.
 */
@Composable
fun neutralCard(content: @Composable () -> Unit) {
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
            content()
        }
    }
}
