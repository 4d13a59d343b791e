/*
 * Shows the event history screen. LogRoute collects the view model's UI state and export status
 * and passes them, with the view model's filter, export and clear methods, to LogScreen. LogScreen
 * reads no view model itself and holds only remembered scroll and launcher state. It stacks a
 * header, an explanation, filter chips, Export and Clear buttons, an optional status line, and one
 * SectionCard that holds either the entries or an empty message. LogRow formats each entry's
 * timestamp with the shared timeFormatter.
 */
package io.fenvevo.feature.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenvevo.core.domain.model.EventLogEntry
import io.fenvevo.core.domain.model.EventType
import io.fenvevo.core.ui.theme.FenveVoCardStyle
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Human-readable timestamp, e.g. "May 20, 14:32:07". */
@JvmField
internal val timeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, HH:mm:ss").withZone(ZoneId.systemDefault())

@Composable
fun LogRoute(
    onBack: () -> Unit,
    viewModel: LogViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this route on each new emission, and the by delegate reads the
    // latest value.
    val state by viewModel.uiState.collectAsState()
    val exportStatus by viewModel.exportStatusFlow.collectAsState()

    // Only plain values and callbacks go down, so LogScreen can be driven without a view model.
    LogScreen(
        state = state,
        exportStatus = exportStatus,
        onBack = onBack,
        onSetFilter = viewModel::setFilter,
        onExport = viewModel::export,
        onClear = viewModel::clear,
    )
}

@Composable
fun LogScreen(
    state: LogUiState,
    exportStatus: String?,
    onBack: () -> Unit,
    onSetFilter: (EventType?) -> Unit,
    onExport: (Uri) -> Unit,
    onClear: () -> Unit,
) {
    // The launcher is registered on every composition, before any click can use it. CreateDocument
    // asks the system picker to create a text/plain file. Its result, which is null if the user
    // cancels, goes through UriCallback to onExport.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/plain"),
        onResult = UriCallback(2, onExport)::invoke,
    )

    // The whole column scrolls as one, so every entry is composed together rather than lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = LogScreenLambda1.INSTANCE)
            Spacer(Modifier.width(4.dp))
            Text(text = "History", style = MaterialTheme.typography.headlineMedium)
        }

        Text(
            text = "A log of actions FenveVo performed — rule changes, profile " +
                "switches, and protection turning on or off. FenveVo does not " +
                "inspect or record your network traffic, so this is not a traffic log.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )

        // A null filter means all event types are shown.
        FilterRow(selected = state.filter, onSelect = onSetFilter)

        // Both buttons use weight(1f), so they split the row width equally.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Button(
                onClick = ExportLaunchAction(exportLauncher, 2)::invoke,
                modifier = Modifier.weight(1f),
                content = LogScreenLambda2.INSTANCE,
            )
            Button(onClick = onClear, modifier = Modifier.weight(1f), content = LogScreenLambda3.INSTANCE)
        }

        // A null status hides the line entirely; any string, even an empty one, is shown.
        if (exportStatus != null) {
            Text(text = exportStatus, style = MaterialTheme.typography.bodyMedium)
        }

        // An empty log says so; an empty result of a filter says that instead.
        if (state.entries.isEmpty()) {
            // A null filter with no entries means the log itself is empty; otherwise the chosen
            // filter matched nothing, so the message says so.
            if (state.filter == null) SectionCard(LogScreenLambda4.INSTANCE)
            else SectionCard { Text(text = "No events match this filter.") }
        } else {
            SectionCard {
                state.entries.forEachIndexed { index, entry ->
                    LogRow(entry)
                    // Dividers go only between rows. For example, three entries have a lastIndex
                    // of 2, so dividers follow the rows at indices 0 and 1 only.
                    if (index != state.entries.lastIndex) {
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    }
                }
            }
        }
    }
}

@Composable
internal fun FilterRow(
    selected: EventType?,
    onSelect: (EventType?) -> Unit,
) {
    // Horizontal scrolling keeps the four chips reachable on narrow screens instead of clipping
    // them.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This chip is selected only when the filter is null. If the filter is an EventType other
        // than the three compared below, no chip shows as selected.
        FilterChip(
            selected = selected == null,
            onClick = EventSelectAction(0, onSelect)::invoke,
            label = LogScreenLambda5.INSTANCE,
        )
        FilterChip(
            selected = selected == EventType.RULE_CHANGED,
            onClick = EventSelectAction(1, onSelect)::invoke,
            label = LogScreenLambda6.INSTANCE,
        )
        FilterChip(
            selected = selected == EventType.PROFILE_SWITCHED,
            onClick = EventSelectAction(2, onSelect)::invoke,
            label = LogScreenLambda7.INSTANCE,
        )
        FilterChip(
            selected = selected == EventType.PROTECTION,
            onClick = EventSelectAction(3, onSelect)::invoke,
            label = LogScreenLambda8.INSTANCE,
        )
    }
}

@Composable
internal fun LogRow(entry: EventLogEntry) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = entry.detail, style = MaterialTheme.typography.bodyLarge)
        // timestampMs is read as epoch milliseconds. The zone is the system default, read once
        // when timeFormatter is first initialized.
        Text(
            text = timeFormatter.format(Instant.ofEpochMilli(entry.timestampMs)),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
internal fun SectionCard(content: @Composable () -> Unit) {
    // The 0.92 alpha on surfaceVariant lets the background show faintly through the card.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
    ) {
        // Both the entry list and the empty messages get the same 20.dp inner padding from this
        // column.
        Column(modifier = Modifier.padding(20.dp)) {
            content()
        }
    }
}
