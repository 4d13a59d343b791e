@file:Suppress("ktlint.standard:property-naming")

package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsProfilesScreen {
    /**
     * Entries 1 to 5 are forwarded from ProfilesScreenLambda1 to 5 and are the same instances,
     * not copies.
     */
    internal val `lambda-1` = ProfilesScreenLambda1.INSTANCE

    internal val `lambda-2` = ProfilesScreenLambda2.INSTANCE

    internal val `lambda-3` = ProfilesScreenLambda3.INSTANCE

    internal val `lambda-4` = ProfilesScreenLambda4.INSTANCE

    internal val `lambda-5` = ProfilesScreenLambda5.INSTANCE

    /**
     * Because of the RowScope receiver, callers can pass this only to row-scoped slots, such as
     * Material3 button content.
     */
    internal val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val `lambda-7`: @Composable () -> Unit = {
        Text("Rename profile")
    }

    internal val `lambda-8`: @Composable RowScope.() -> Unit = {
        Text("OK")
    }
}
