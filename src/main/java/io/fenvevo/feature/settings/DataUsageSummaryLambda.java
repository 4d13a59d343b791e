package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for UsageCard with its three long amounts.
 */
public final class DataUsageSummaryLambda implements Function2 {
    public final long firstAmount;
    public final long secondAmount;
    public final long thirdAmount;
    public final int changedFlags;

    public DataUsageSummaryLambda(long firstAmount, long secondAmount, long thirdAmount, int changedFlags) {
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // All three amounts are longs, so their order must match UsageCard's parameters. A swap
        // would compile unnoticed.
        DataUsageScreenKt.UsageCard(this.firstAmount, this.secondAmount, this.thirdAmount, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
