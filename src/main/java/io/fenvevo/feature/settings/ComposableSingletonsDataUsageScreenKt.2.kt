package io.fenvevo.feature.settings

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas of the data usage screen, keyed by their group keys.
object ComposableSingletonsDataUsageScreenKt {
    /**
     * Each lambda is built once and reused. The first argument is its group key, which must stay
     * unique and stable, and false marks it as untracked.
     */
    val lambda1: ComposableLambda = composableLambdaInstance(-925033486, false, DataUsageScreenLambda1.INSTANCE)

    /**
     * Property numbers do not follow class numbers: lambda2 wraps DataUsageScreenLambda3, and
     * lambda10 wraps DataUsageScreenLambda2.
     */
    val lambda2: ComposableLambda = composableLambdaInstance(-2109746869, false, DataUsageScreenLambda3.INSTANCE)

    val lambda3: ComposableLambda = composableLambdaInstance(-86247318, false, DataUsageScreenLambda4.INSTANCE)

    val lambda4: ComposableLambda = composableLambdaInstance(-366781731, false, DataUsageScreenLambda5.INSTANCE)

    val lambda5: ComposableLambda = composableLambdaInstance(-383944360, false, DataUsageScreenLambda6.INSTANCE)

    val lambda6: ComposableLambda = composableLambdaInstance(-1167466218, false, DataUsageScreenLambda7.INSTANCE)

    val lambda7: ComposableLambda = composableLambdaInstance(1179846522, false, DataUsageScreenLambda8.INSTANCE)

    val lambda8: ComposableLambda = composableLambdaInstance(-1186188548, false, DataUsageScreenLambda9.INSTANCE)

    val lambda9: ComposableLambda = composableLambdaInstance(-137728959, false, DataUsageScreenLambda10.INSTANCE)

    val lambda10: ComposableLambda = composableLambdaInstance(-1320746494, false, DataUsageScreenLambda2.INSTANCE)
}
