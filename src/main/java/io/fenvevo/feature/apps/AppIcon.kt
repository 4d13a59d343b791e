/*
 * Loads an installed app's icon from the PackageManager as a bitmap and shows it, falling back to
 * a placeholder painter.
 */
package io.fenvevo.feature.apps

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

/** The launcher icon of [packageName], or [placeholder] when it cannot be loaded. */
@Composable
fun AppIcon(packageName: String, modifier: Modifier, placeholder: Painter) {
    val context = LocalContext.current
    // Keyed on packageName, so the icon is loaded once per package at this call site and reloaded
    // only when the package changes.
    val icon = remember(packageName) {
        // Any failure, such as a package that is not installed, becomes null and selects the
        // placeholder.
        runCatching { context.packageManager.getApplicationIcon(packageName).toBitmap().asImageBitmap() }.getOrNull()
    }
    if (icon != null) {
        Image(bitmap = icon, contentDescription = null, modifier = modifier)
    } else {
        Image(painter = placeholder, contentDescription = null, modifier = modifier)
    }
}
