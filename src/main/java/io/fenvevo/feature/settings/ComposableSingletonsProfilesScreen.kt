@file:Suppress("ktlint.standard:property-naming")

package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Keeps one name for every profiles-screen lambda, so callers need not know which holder object
 * owns each one.
 */
internal object ComposableSingletonsProfilesScreen {
    /**
     * Entries 1 to 5 are forwarded from the numbered holder objects and are the same instances,
     * not copies.
     */
    internal val `lambda-1` = ComposableSingletonsProfilesScreen1.`lambda-1`

    internal val `lambda-2` = ComposableSingletonsProfilesScreen2.`lambda-2`

    internal val `lambda-3` = ComposableSingletonsProfilesScreen3.`lambda-3`

    internal val `lambda-4` = ComposableSingletonsProfilesScreen4.`lambda-4`

    internal val `lambda-5` = ComposableSingletonsProfilesScreen5.`lambda-5`

    /**
     * The RowScope receiver lets this serve as button content. Lambda-7 has no receiver.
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
