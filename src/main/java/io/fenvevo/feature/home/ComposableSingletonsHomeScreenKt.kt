/*
 * Holds fixed button labels as composable RowScope lambdas, each showing one text. Because they
 * are vals in an object, every use reads the same lambda instance rather than a new one.
 */
package io.fenvevo.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenKt {

    val `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Start Protection")
        }

    /**
     * The in-progress label paired with lambda-1, just as lambda-4 pairs with lambda-3.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Starting…")
        }

    val `lambda-3`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Stop Protection")
        }

    val `lambda-4`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Stopping…")
        }

    val `lambda-5`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Open download page")
        }

    val `lambda-6`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Keep FenveVo running")
        }
}
