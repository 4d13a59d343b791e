/*
 * Zero-argument callback that does nothing and returns Unit.INSTANCE on every invoke.
 */
package io.fenvevo.feature.apps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
