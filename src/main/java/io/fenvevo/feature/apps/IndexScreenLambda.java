package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AllowlistBanner.
 */
public final class IndexScreenLambda implements Function2 {
    public final int $total_apps;
    public final int $changed;

    /**
     * The argument order is (total apps, changed), unlike the lambdas that take changed first.
     */
    public IndexScreenLambda(int i, int i2) {
        this.$total_apps = i;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the banner to recompose, e.g. a changed value of 0 becomes 1.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AppsScreenKt.AllowlistBanner(this.$total_apps, composer, b);
        return Unit.INSTANCE;
    }
}
