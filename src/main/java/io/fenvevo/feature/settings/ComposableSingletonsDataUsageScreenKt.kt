package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Static composable content used by the data usage screen: button labels and the texts
 * of the reset confirmation and result dialogs.
 */
public val okButtonLambda: @Composable RowScope.() -> Unit = @Composable { Text("OK") }

public val resetDoneTitleLambda: @Composable () -> Unit = @Composable { Text("Changes applied") }

public val resetDoneTextLambda: @Composable () -> Unit = @Composable {
    // This text says a data-limit block is lifted on reset; keep it in step with what the reset
    // actually does.
    Text("The data counter is back to zero. If a data-limit block was active, your app rules have been restored.")
}

public val limitLabelLambda: @Composable () -> Unit = @Composable { Text("Limit") }

public val saveLimitButtonLambda: @Composable RowScope.() -> Unit = @Composable { Text("Save limit") }

public val resetCounterButtonLambda: @Composable RowScope.() -> Unit = @Composable { Text("Reset counter") }

/**
 * The RowScope receiver fits a Button content slot, as with the other labels.
 */
public val resetButtonLambda: @Composable RowScope.() -> Unit = @Composable { Text("Reset") }

/**
 * The title and text below ask for confirmation and describe what reset will do.
 */
public val resetDialogTitleLambda: @Composable () -> Unit = @Composable { Text("Reset data counter?") }

public val resetDialogTextLambda: @Composable () -> Unit = @Composable {
    Text(
        "Download, upload and total will return to zero. If a data limit is currently blocking " +
            "your apps, this unblocks them.",
    )
}
