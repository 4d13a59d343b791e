package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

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

// Shared composable lambdas of the data usage screen, keyed by their group keys.
object ComposableSingletonsDataUsageScreenKt {
    /**
     * Each lambda is built once and reused. The first argument is its group key, which must stay
     * unique and stable, and false marks it as untracked.
     */
    val lambda1: ComposableLambda = composableLambdaInstance(-925033486, false, okButtonLambda)

    /**
     * Property numbers do not follow the order of the labels above: lambda2 wraps the third one,
     * resetDoneTextLambda, and lambda10 the second, resetDoneTitleLambda.
     */
    val lambda2: ComposableLambda = composableLambdaInstance(-2109746869, false, resetDoneTextLambda)

    val lambda3: ComposableLambda = composableLambdaInstance(-86247318, false, limitLabelLambda)

    val lambda4: ComposableLambda = composableLambdaInstance(-366781731, false, saveLimitButtonLambda)

    val lambda5: ComposableLambda = composableLambdaInstance(-383944360, false, resetCounterButtonLambda)

    val lambda6: ComposableLambda = composableLambdaInstance(-1167466218, false, resetButtonLambda)

    val lambda7: ComposableLambda = composableLambdaInstance(1179846522, false, resetDialogTitleLambda)

    val lambda8: ComposableLambda = composableLambdaInstance(-1186188548, false, DataUsageScreenLambda9.INSTANCE)

    val lambda9: ComposableLambda = composableLambdaInstance(-137728959, false, resetDialogTextLambda)

    val lambda10: ComposableLambda = composableLambdaInstance(-1320746494, false, resetDoneTitleLambda)
}
