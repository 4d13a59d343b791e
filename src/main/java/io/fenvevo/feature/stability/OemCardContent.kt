/*
 * Renders the manufacturer guidance card: a title, an explanation, the block for this phone, then
 * a toggle that reveals the other manufacturers' blocks and the generic block. The expanded flag
 * is a MutableState owned by the caller, so the toggle writes to it and recomposition reads it
 * back. "Done" only forwards to onAction.
 */
package io.fenvevo.feature.stability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.fenvevo.feature.stability.oem.OemGuidance

/**
 * Content of the manufacturer guidance card. The steps for this phone are always shown; the
 * other manufacturers' steps and the generic steps can be expanded below them.
 */
@Composable
internal fun ColumnScope.OemCardContent(
    oemState: OemCardState,
    onAction: () -> Unit,
    expanded: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Manufacturer guidance", style = MaterialTheme.typography.titleLarge)
        Text(
            text = "Some phones have extra battery rules that can stop VPN apps " +
                "even when Android's normal battery toggle says unrestricted. " +
                "Steps below are for your phone.",
            style = MaterialTheme.typography.bodyMedium,
        )
        OemBlockView(block = oemState.block)
        // Drops every block with the same manufacturerKey as the shown block, so this phone's
        // steps are not repeated in the expanded list.
        val other = OemGuidance.manufacturerBlocks.filter { it.manufacturerKey != oemState.block.manufacturerKey }
        // The toggle appears if other blocks exist, or if the generic block is the one shown, even
        // when the list is empty.
        val showOther = other.isNotEmpty() || oemState.block == OemGuidance.genericBlock
        if (showOther) {
            Button(onClick = { expanded.value = !expanded.value }) {
                Text("Show more")
            }
            if (expanded.value) {
                other.forEach { OemBlockView(block = it) }
                // The generic block is skipped when it is already shown above, so it never appears
                // twice.
                if (oemState.block != OemGuidance.genericBlock) {
                    OemBlockView(block = OemGuidance.genericBlock)
                }
            }
        }
        Button(onClick = onAction) { Text("Done") }
    }
}
