package io.fenvevo.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import io.fenvevo.core.ui.theme.AppTheme

/** The full-screen background of the chosen theme, drawn behind every screen. */
@JvmName("ScaffoldBackground")
@Composable
fun AppBackground(modifier: Modifier, theme: AppTheme) {
    Box(modifier.background(Brush.verticalGradient(listOf(theme.backgroundTop, theme.backgroundBottom))))
}
