/*
 * Shows the per-app firewall screen. AppsRoute reads the view model's state and system-apps flag
 * with lifecycle awareness and hands callbacks down to AppsScreen. AppsScreen shows a spinner
 * while loading; once loaded it shows the allowed count, profile chips, search, the system-apps
 * switch and the rows. Each row has separate Wi-Fi and Mobile switches that report back through
 * onToggle. Typing, selecting a profile and toggling only call into the view model, and the screen
 * redraws from the new state it emits.
 */
package io.fenvevo.feature.apps

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Android
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.SignalCellularAlt
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.fenvevo.core.domain.model.NetworkType
import io.fenvevo.core.domain.model.Profile

@Composable
fun AppsRoute(viewModel: AppsViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val showSystemApps by viewModel.showSystemAppsFlow.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Refreshes the installed apps on every resume, the first one included.
    DisposableEffect(lifecycleOwner) {
        // The effect is keyed on lifecycleOwner, so it is disposed and rebuilt when the owner
        // changes; the cast supplies the result DisposableEffect requires.
        PairBoundLambda(1, lifecycleOwner, viewModel)(this) as DisposableEffectResult
    }

    // Search text is written straight into the view model's searchQuery; the other callbacks are
    // method references.
    AppsScreen(
        state = state,
        showSystemApps = showSystemApps,
        onSearchChange = { viewModel.searchQuery.value = it },
        onSelectProfile = viewModel::setActiveProfile,
        onToggle = viewModel::setAllowed,
        onShowSystemAppsChange = viewModel::setShowSystemApps,
    )
}

@Composable
fun AppsScreen(
    state: AppsUiState,
    showSystemApps: Boolean,
    onSearchChange: (String) -> Unit,
    onSelectProfile: (Long) -> Unit,
    onToggle: (String, NetworkType, Boolean) -> Unit,
    onShowSystemAppsChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Loading shows only the spinner; the header controls appear only in Loaded.
        when (state) {
            AppsUiState.Loading -> LoadingBody()
            is AppsUiState.Loaded -> {
                AllowlistBanner(state.allowedCount)
                ProfileSelector(state.profiles, onSelectProfile)
                SearchField(state.searchTerm, onSearchChange)
                SystemAppsToggle(showSystemApps, onShowSystemAppsChange)
                PerNetworkNote()
                // Placed last, so the list takes the remaining height under the fixed header
                // controls.
                LoadedBody(state, onToggle)
            }
        }
    }
}

@Composable
fun LoadingBody() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Text(text = "Loading apps…", modifier = Modifier.padding(top = 12.dp))
        }
    }
}

@Composable
fun LoadedBody(state: AppsUiState.Loaded, onToggle: (String, NetworkType, Boolean) -> Unit) {
    // The message trims the term, so "  chrome " is shown as "chrome"; the field still keeps the
    // raw text.
    if (state.isSearchEmpty) {
        Text(
            text = "No apps match \"${state.searchTerm.trim()}\"",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        return
    }
    // Built once per composition and passed to the list, so each row gets the same onToggle.
    val rowContent: @Composable (AppListItem) -> Unit = { item -> AppRow(item, onToggle) }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The list items are added through the LazyListScope receiver passed here, together with
        // the state and rowContent.
        PairBoundLambda(0, state, rowContent)(this)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun AppRow(item: AppListItem, onToggle: (String, NetworkType, Boolean) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AppIcon(
                    item.app.packageName,
                    Modifier.size(40.dp),
                    rememberVectorPainter(Icons.Outlined.Android),
                )
                // weight(1f) lets the name column take the remaining width, keeping the System
                // chip at the end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item.app.label, style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = item.app.packageName,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                if (item.app.isSystem) SystemChip()
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Box(modifier = Modifier.weight(1f)) {
                    // The Wi-Fi switch shows isAllowed, the value the banner counts; its handler
                    // is built with index 0.
                    LabeledSwitch("Wi-Fi", item.isAllowed, NetworkToggleLambda(onToggle, item, 0) as (Boolean) -> Unit)
                }
                Box(modifier = Modifier.weight(1f)) {
                    // The Mobile switch shows isMobileAllowed, and its handler is built with index
                    // 1.
                    LabeledSwitch("Mobile", item.isMobileAllowed, NetworkToggleLambda(onToggle, item, 1) as (Boolean) -> Unit)
                }
            }
        }
    }
}

@Composable
fun SearchField(value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Search apps") },
        leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
        singleLine = true,
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileSelector(profiles: List<Profile>, onSelect: (Long) -> Unit) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The chip marked selected follows profile.isActive from the state, not the last click.
        profiles.forEach { profile ->
            FilterChip(
                selected = profile.isActive,
                onClick = ProfileActionLambda(profile, onSelect) as () -> Unit,
                label = { Text(profile.name) },
            )
        }
    }
}

@Composable
fun SystemAppsToggle(showSystemApps: Boolean, onChange: (Boolean) -> Unit) {
    // The system-apps flag comes from its own flow in AppsRoute, not from AppsUiState.
    LabeledSwitch("Show system apps", showSystemApps, onChange)
}

@Composable
fun LabeledSwitch(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The whole row toggles, so the label and the switch are one control.
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f))
        // onCheckedChange is null so taps reach the row's toggleable rather than being handled
        // twice.
        Switch(checked = checked, onCheckedChange = null)
    }
}

@Composable
fun AllowlistBanner(allowedCount: Int) {
    // The count passed in is shown as is.
    Text(
        text = "$allowedCount allowed on Wi-Fi",
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun SystemChip() {
    // AssistChip requires an onClick, and this chip only labels system apps.
    AssistChip(onClick = NoOpUnitLambda() as () -> Unit, label = { Text("System") })
}

@Composable
fun PerNetworkNote() {
    Column {
        // Static legend; it does not depend on the state.
        InfoRow(Icons.Outlined.Wifi, "Wi-Fi", "allows the app on Wi-Fi networks")
        InfoRow(Icons.Outlined.SignalCellularAlt, "Mobile", "allows the app on mobile data")
    }
}

@Composable
fun InfoRow(icon: ImageVector, title: String, text: String) {
    // The icon is decorative, so the title text carries the meaning for accessibility.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Text(text = title, style = MaterialTheme.typography.labelLarge)
        Text(text = text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
