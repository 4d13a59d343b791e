/*
 * Supplies the ratio of amount to total, computed fresh each time invoke runs.
 */
package io.fenvevo.feature.settings;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class UsageRatioProvider implements Function0 {
    public final long amount;
    public final long total;

    public UsageRatioProvider(long amount, long total) {
        this.amount = amount;
        this.total = total;
    }

    /**
     * Both longs are converted to float before dividing, so 30 of 120 gives 0.25, and 150 of 100
     * gives 1.5, which is clamped to 1.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Share of the total, clamped to [0, 1].
        return Float.valueOf(RangesKt.coerceIn(((float) this.amount) / ((float) this.total), 0.0f, 1.0f));
    }
}
