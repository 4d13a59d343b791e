package io.fenvevo.core.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shared look of the cards on every screen. */
object FenveVoCardStyle {
    val CornerRadius = 20.dp
    val Elevation = 0.dp
    val DividerThickness = 1.dp
    val BorderColor = Color.White.copy(alpha = 0.10f)
    val BackgroundColor = Color.White.copy(alpha = 0.16f)
}
