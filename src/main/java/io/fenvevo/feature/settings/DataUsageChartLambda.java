package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block for LimitCard. Holds its two amount/enabled pairs and its two callbacks.
 */
public final class DataUsageChartLambda implements Function2 {
    public final long firstAmount;
    public final boolean firstEnabled;
    public final long secondAmount;
    public final boolean secondEnabled;
    public final Function3 onSubmit;
    public final Function1 onChange;
    public final int changedFlags;

    public DataUsageChartLambda(long firstAmount, boolean firstEnabled, long secondAmount, boolean secondEnabled, Function3 onSubmit, Function1 onChange, int changedFlags) {
        this.firstAmount = firstAmount;
        this.firstEnabled = firstEnabled;
        this.secondAmount = secondAmount;
        this.secondEnabled = secondEnabled;
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Bit 0 forces the restart to run with the captured mask. p2 is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        long firstAmount = this.firstAmount;
        Function3 function3 = this.onSubmit;
        // The pairs go in as amount, enabled, amount, enabled. Swapping two values of the same
        // type would still compile, so the order must follow LimitCard.
        DataUsageScreenKt.LimitCard(firstAmount, this.firstEnabled, this.secondAmount, this.secondEnabled, function3, this.onChange, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
