package io.fenvevo.feature.stability

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Navigation icon of the stability screen's top app bar.
@Composable
internal fun BackButton(onClick: () -> Unit) {
    // The caller decides what going back means, and BackIcon supplies the glyph.
    IconButton(onClick = onClick) {
        backIcon()
    }
}
