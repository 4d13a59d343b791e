/*
 * Backup and restore screen. BackupRoute collects the view model's nullable status string and
 * passes it, with the view model's export and import methods, to a stateless BackupScreen.
 * BackupScreen registers two system document pickers: one creates a new JSON document and one
 * opens an existing file. Each picker forwards the chosen Uri to its callback only when the user
 * actually picked something. Below the header, the info card and the two buttons, a status card
 * appears only while the status is non-null.
 */
package io.fenvevo.feature.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenvevo.core.ui.theme.FenveVoCardStyle

// MIME types accepted when picking a backup file to import
@JvmField
internal val importMimeTypes = arrayOf("application/json", "application/octet-stream", "text/plain", "text/json")

@Composable
fun BackupRoute(
    onBack: () -> Unit,
    viewModel: BackupViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every emission of the view model's state; a null
    // value hides the status card.
    val state by viewModel.state.collectAsState()

    // Method references keep BackupScreen free of the view model, so it can be driven by plain
    // lambdas.
    BackupScreen(
        status = state,
        onBack = onBack,
        onExport = viewModel::export,
        onImport = viewModel::import
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupScreen(
    status: String?,
    onBack: () -> Unit,
    onExport: (Uri) -> Unit,
    onImport: (Uri) -> Unit,
) {
    // CreateDocument lets the user choose a location and a name for a new JSON file. The result is
    // null when the picker is cancelled, and ?.let skips onExport in that case.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json")
    ) { uri: Uri? ->
        uri?.let(onExport)
    }

    // OpenDocument returns the Uri of an existing file, or null on cancel; only non-null Uris
    // reach onImport.
    val importLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        uri?.let(onImport)
    }

    // Inner padding is applied before verticalScroll, so the Scaffold insets stay fixed. The
    // second padding sits inside the scroll, so the 20/16 dp margins scroll along with the
    // content.
    Scaffold(containerColor = Color.Transparent) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack, content = backIconLambda)
                Spacer(Modifier.size(4.dp))
                Text(
                    text = "Backup & restore",
                    style = MaterialTheme.typography.titleLarge
                )
            }

            InfoCard()

            // The suggested name embeds System.currentTimeMillis(), for example 12345 gives
            // fenvevo-backup-12345.json, so repeated exports propose different names; the user can
            // still edit the name in the picker.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = { exportLauncher.launch("fenvevo-backup-${System.currentTimeMillis()}.json") },
                content = exportButtonLambda
            )

            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = ExportLaunchAction(importLauncher, 1)::invoke,
                content = importButtonLambda
            )

            // Only a null status hides the card; an empty string still renders a card with no
            // text.
            status?.let {
                StatusCard(it)
            }
        }
    }
}

/**
 * InfoCard uses the same shape, colours and elevation as StatusCard, so the two cards only differ
 * in their content.
 */
@Composable
internal fun InfoCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation),
        content = importExportCardLambda
    )
}

@Composable
internal fun StatusCard(text: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(FenveVoCardStyle.CornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = FenveVoCardStyle.Elevation)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(20.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
