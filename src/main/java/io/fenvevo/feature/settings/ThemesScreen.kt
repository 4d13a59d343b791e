/*
 * Shows the theme picker. ThemesRoute collects ThemesViewModel.uiState and passes the current
 * theme and selectTheme to the stateless ThemesScreen. ThemesScreen draws one radio row for each
 * AppTheme entry and marks the row equal to the selected theme. A tap goes through
 * HomeActionCallback with code 6, onSelect and that row's theme. The new selection is drawn only
 * when the view model emits a new uiState.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenvevo.core.ui.theme.AppTheme
import io.fenvevo.feature.home.HomeActionCallback

@Composable
fun ThemesRoute(
    onBack: () -> Unit,
    viewModel: ThemesViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the route on each emission, so the marked row follows the stored
    // theme rather than the last tap.
    val state by viewModel.uiState.collectAsState()

    ThemesScreen(selected = state.theme, onBack = onBack, onSelect = viewModel::selectTheme)
}

/** One row per theme; the one in use is marked. */
@Composable
fun ThemesScreen(
    selected: AppTheme,
    onBack: () -> Unit,
    onSelect: (AppTheme) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The back button only calls onBack; this screen has no back-stack handling of its
            // own.
            IconButton(onClick = onBack, content = themesBackIconLambda)
            Spacer(Modifier.width(4.dp))
            Text(text = "Themes", style = MaterialTheme.typography.headlineMedium)
        }
        SectionCard {
            // Rows follow the declaration order of AppTheme.entries. A theme added to the enum
            // gets a row with no change here.
            AppTheme.entries.forEach { theme ->
                ThemeRow(theme = theme, selected = theme == selected, onClick = HomeActionCallback(6, onSelect, theme)::invoke)
            }
        }
    }
}

@Composable
fun ThemeRow(
    theme: AppTheme,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // selectable on the whole row makes the row the single, accessible click target, announced as
    // a radio button.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick = null leaves the RadioButton for display only, so a tap on it goes to the row's
        // handler and is not handled twice.
        RadioButton(selected = selected, onClick = null)
        Text(text = theme.label, style = MaterialTheme.typography.bodyLarge)
    }
}
