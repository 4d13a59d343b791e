package io.fenvevo.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The themes the user can choose. [id] is what ThemeRepository stores, so renaming one loses
 * the user's choice.
 */
enum class AppTheme(
    val id: String,
    val label: String,
    val primary: Color,
    val backgroundTop: Color,
    val backgroundBottom: Color,
) {
    Midnight("midnight", "Midnight", Color(0xFFAEC6FF), Color(0xFF1A2440), Color(0xFF0D1320)),
    Ocean("ocean", "Ocean", Color(0xFF7FD8E6), Color(0xFF0F3345), Color(0xFF07161F)),
    Forest("forest", "Forest", Color(0xFF9FD8A4), Color(0xFF173522), Color(0xFF09160E)),
    Ember("ember", "Ember", Color(0xFFFFB59A), Color(0xFF40201A), Color(0xFF1A0D0A));

    companion object {
        val DEFAULT: AppTheme = Midnight

        /** A stored id that is null or no longer known gives [DEFAULT]. */
        fun fromId(id: String?): AppTheme = entries.firstOrNull { it.id == id } ?: DEFAULT
    }
}
