/*
 * Holds the schedules screen's composable lambdas: back and delete icons, three button labels and
 * a new-schedule title. Each one is created once, when the object initialises. Those typed with
 * RowScope can run only inside row-scoped slots.
 */
@file:Suppress("ktlint.standard:property-naming")

package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSchedulesScreen {
    /**
     * The string is the icon's content description, which accessibility services read aloud.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Add schedule")
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, "Delete schedule")
    }

    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text("Add")
    }

    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        Text("New schedule")
    }
}
