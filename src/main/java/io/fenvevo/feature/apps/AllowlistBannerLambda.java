/*
 * Re-runs AppsScreenKt.AllowlistBanner with a captured allowed count: invoke takes the Composer
 * from its first argument, ignores the second, and passes the count with flags derived from the
 * captured mask.
 */
package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AllowlistBannerLambda implements Function2 {
    public final int $allowedCount;
    public final int $changed;

    /**
     * The argument order is (allowed count, changed), unlike the lambdas that take changed first.
     */
    public AllowlistBannerLambda(int allowedCount, int changed) {
        this.$allowedCount = allowedCount;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit of the captured mask, then lets updateChangedFlags derive the flags
        // passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AppsScreenKt.AllowlistBanner(this.$allowedCount, composer, flags);
        return Unit.INSTANCE;
    }
}
