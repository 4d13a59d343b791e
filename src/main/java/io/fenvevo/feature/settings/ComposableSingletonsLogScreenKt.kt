/*
 * Holds one ComposableLambda per piece of log screen content, each wrapping the INSTANCE of the
 * LogScreenLambda class with the same number, so callers reuse one stored object instead of
 * building a new lambda at each recomposition.
 */
package io.fenvevo.feature.settings

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas of the log screen, keyed by their group keys.
object ComposableSingletonsLogScreenKt {
    /**
     * The numbers match the class names: lambda1 is the back icon, lambda2 to lambda4 are Export,
     * Clear history and the no-events text, and lambda5 to lambda8 are All, Rules, Profiles and
     * Protection.
     */
    val lambda1: ComposableLambda = composableLambdaInstance(1860939005, false, LogScreenLambda1.INSTANCE)

    val lambda2: ComposableLambda = composableLambdaInstance(-1808969487, false, LogScreenLambda2.INSTANCE)

    val lambda3: ComposableLambda = composableLambdaInstance(-652850086, false, LogScreenLambda3.INSTANCE)

    val lambda4: ComposableLambda = composableLambdaInstance(-363613760, false, LogScreenLambda4.INSTANCE)

    val lambda5: ComposableLambda = composableLambdaInstance(-1819691968, false, LogScreenLambda5.INSTANCE)

    val lambda6: ComposableLambda = composableLambdaInstance(-317303959, false, LogScreenLambda6.INSTANCE)

    val lambda7: ComposableLambda = composableLambdaInstance(762238088, false, LogScreenLambda7.INSTANCE)

    val lambda8: ComposableLambda = composableLambdaInstance(1841780135, false, LogScreenLambda8.INSTANCE)
}
