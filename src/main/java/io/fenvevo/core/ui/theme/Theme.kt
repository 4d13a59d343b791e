package io.fenvevo.core.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's own dark palette; each [AppTheme] swaps in its accent and background. */
@JvmField
val DefaultColorScheme: ColorScheme = darkColorScheme(
    primary = Color(0xFFAEC6FF),
    onPrimary = Color(0xFF0D1320),
    background = Color(0xFF0D1320),
    onBackground = Color(0xFFE2E8F5),
    surface = Color(0xFF0D1320),
    onSurface = Color(0xFFE2E8F5),
    onSurfaceVariant = Color(0xFF9AA6BD),
)

/** [amoled] puts pure black behind the content instead of the theme's own background. */
@Composable
fun FenveVoTheme(dark: Boolean, amoled: Boolean, theme: AppTheme, content: @Composable () -> Unit) {
    val background = if (amoled) Color.Black else theme.backgroundBottom
    val colorScheme = if (dark) {
        DefaultColorScheme.copy(primary = theme.primary, background = background, surface = background)
    } else {
        lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
