/*
 * Shows the data usage counters, an editor for the data limit, and a counter reset that asks for
 * confirmation. DataUsageSection collects two view model flows and passes their values to
 * DataUsageContent, together with view model methods as callbacks. DataUsageContent lays out
 * UsageCard, LimitCard and ResetCard and never reads the view model itself. The typed amount, the
 * chosen unit and the reset question live only in remembered local state. The limit switch, the
 * progress bar and the lockdown notice follow the collected state.
 */
package io.fenvevo.feature.settings

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenvevo.core.domain.model.DataUnit
import io.fenvevo.core.domain.model.totalBytes
import io.fenvevo.core.ui.theme.FenveVoCardStyle
import io.fenvevo.feature.home.HomeActionCallback

/**
 * The data usage section of Home: counters, the limit and the counter reset.
 */
@Composable
fun DataUsageSection(
    modifier: Modifier = Modifier,
    viewModel: DataUsageViewModel = hiltViewModel(),
) {
    // Each emission of either flow recomposes the section with the latest value, and resetDone
    // controls the dialog below.
    val state by viewModel.uiState.collectAsState()
    val resetDone by viewModel.resetDoneFlow.collectAsState()

    // The saved limit is the amount times the unit's byte size, truncated to a whole number by
    // toLong. A product of 1536.7 becomes 1536, a negative product stays negative, and a product
    // beyond the Long range is clamped to Long.MAX_VALUE.
    DataUsageContent(
        state = state,
        onSaveLimit = { enabled, amount, unit -> viewModel.setLimit((amount * unit.bytes).toLong(), enabled) },
        onLimitEnabledChange = viewModel::setLimitEnabled,
        onReset = viewModel::resetCounter,
        resetDone = resetDone,
        onResetDoneDismiss = viewModel::dismissResetDone,
        modifier = modifier,
    )
}

@Composable
fun DataUsageContent(
    state: DataUsageUiState,
    onSaveLimit: (Boolean, Double, DataUnit) -> Unit,
    onLimitEnabledChange: (Boolean) -> Unit,
    onReset: () -> Unit,
    resetDone: Boolean,
    onResetDoneDismiss: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The total comes from the totalBytes extension on the usage model, and the same value is
        // passed to LimitCard as the used bytes.
        UsageCard(state.usage.downloadBytes, state.usage.uploadBytes, state.usage.totalBytes)
        // Only the stored limit and enabled flag are passed in, so the text field inside starts
        // empty instead of showing the current limit.
        LimitCard(
            state.limit.limitBytes,
            state.limit.enabled,
            state.usage.totalBytes,
            state.lockdownActive,
            onSaveLimit,
            onLimitEnabledChange,
        )
        ResetCard(onReset)
    }

    // The OK button and a tap outside both call onResetDoneDismiss, so the dialog closes only once
    // the view model clears resetDone.
    if (resetDone) {
        AlertDialog(
            onDismissRequest = onResetDoneDismiss,
            confirmButton = { TextButton(onClick = onResetDoneDismiss, content = okButtonLambda) },
            title = resetDoneTitleLambda,
            text = resetDoneTextLambda,
        )
    }
}

/**
 * Formatter.formatFileSize turns each raw byte count into a short size string with a unit.
 */
@Composable
fun UsageCard(downloadBytes: Long, uploadBytes: Long, totalBytes: Long) {
    val context = LocalContext.current
    NeutralCard {
        StatRow("Download", Formatter.formatFileSize(context, downloadBytes))
        StatRow("Upload", Formatter.formatFileSize(context, uploadBytes))
        StatRow("Total", Formatter.formatFileSize(context, totalBytes))
    }
}

@Composable
fun StatRow(label: String, value: String) {
    // The label takes weight(1f), so it fills the spare width and pushes the value to the end of
    // the row.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(text = value, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The enable switch applies at once; the amount and unit are saved with "Save limit", which
 * ignores an amount that is not a number.
 */
@Composable
fun LimitCard(
    limitBytes: Long,
    limitEnabled: Boolean,
    usedBytes: Long,
    lockdownActive: Boolean,
    onSave: (Boolean, Double, DataUnit) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The amount starts as an empty string and is read back with a cast to String, both in the
    // text field and on save. Anything the updater stores must therefore be a String, or those
    // casts throw. Both values are remembered without keys, so they reset when the card leaves
    // composition.
    val amount = remember { mutableStateOf<Any?>("") }
    val unit = remember { mutableStateOf(DataUnit.GB) }

    NeutralCard {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Data limit", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                // The switch shows the stored flag rather than local state, so it flips only after
                // the caller's state reflects the change.
                Switch(checked = limitEnabled, onCheckedChange = onEnabledChange)
            }
            OutlinedTextField(
                value = amount.value as String,
                onValueChange = StateUpdater(amount, 0),
                modifier = Modifier.fillMaxWidth(),
                label = limitLabelLambda,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one chip per DataUnit entry, and a chip is selected when it equals the
                // remembered unit, which starts as GB.
                DataUnit.entries.forEach { entry ->
                    FilterChip(
                        selected = unit.value == entry,
                        onClick = { HomeActionCallback(1, entry, unit).invoke() },
                        label = { Text(entry.label) },
                    )
                }
            }
            Button(
                onClick = {
                    DataLimitSubmitAction((amount.value as String).toDoubleOrNull(), onSave, limitEnabled, unit).invoke()
                },
                modifier = Modifier.fillMaxWidth(),
                content = saveLimitButtonLambda,
            )
            // Without a limit there is nothing to measure against.
            if (limitBytes > 0L) {
                // The progress is passed as a lambda, so the ratio is computed when the indicator
                // reads it, and its result is cast to Float.
                LinearProgressIndicator(
                    progress = { UsageRatioProvider(usedBytes, limitBytes).invoke() as Float },
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(
                    text = "${Formatter.formatFileSize(context, usedBytes)} of ${Formatter.formatFileSize(context, limitBytes)}",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The notice follows the lockdown flag from the state, not the used-to-limit ratio, so
            // it can show or hide independently of the bar.
            if (lockdownActive) {
                Text(
                    text = "Data limit reached",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * "Reset counter" asks first; "Reset" runs onReset and closes the question.
 */
@Composable
fun ResetCard(onReset: () -> Unit) {
    // This local flag opens the confirmation dialog; it starts false and is lost when the card
    // leaves composition.
    val confirm = remember { mutableStateOf(false) }

    NeutralCard {
        OutlinedButton(
            onClick = { SetFlagAction(confirm, 1).invoke() },
            modifier = Modifier.fillMaxWidth(),
            content = resetCounterButtonLambda,
        )
    }

    // The dialog exists only while the flag is true. Each button, and a tap outside, builds a
    // fresh action object from the flag when clicked.
    if (confirm.value) {
        AlertDialog(
            onDismissRequest = { SetFlagAction(confirm, 0).invoke() },
            confirmButton = {
                TextButton(onClick = { HomeActionCallback(2, onReset, confirm).invoke() }, content = resetButtonLambda)
            },
            dismissButton = {
                TextButton(onClick = { SetFlagAction(confirm, 2).invoke() }, content = DataUsageScreenLambda9.INSTANCE)
            },
            title = resetDialogTitleLambda,
            text = resetDialogTextLambda,
        )
    }
}

/** The data-usage cards: the same card as the history screen's. */
@Composable
internal fun NeutralCard(content: @Composable () -> Unit) = SectionCard(content)
