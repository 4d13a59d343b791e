/*
 * Restart block for LimitCard. When Compose calls invoke with a Composer, it runs LimitCard again
 * with the limit, the enabled flag, the used bytes, the lockdown flag, both callbacks and the mask
 * captured when the block was built.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DataUsageChartLambda implements Function2 {
    public final long limitBytes;
    public final boolean limitEnabled;
    public final long usedBytes;
    public final boolean lockdownActive;
    public final Function3 onSave;
    public final Function1 onEnabledChange;
    /**
     * Changed mask from the original LimitCard call, reused on every restart.
     */
    public final int changedFlags;

    public DataUsageChartLambda(long limitBytes, boolean limitEnabled, long usedBytes, boolean lockdownActive, Function3 onSave, Function1 onEnabledChange, int changedFlags) {
        this.limitBytes = limitBytes;
        this.limitEnabled = limitEnabled;
        this.usedBytes = usedBytes;
        this.lockdownActive = lockdownActive;
        this.onSave = onSave;
        this.onEnabledChange = onEnabledChange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Bit 0 forces the restart to run with the captured mask. p2 is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer arrives as p1 and is cast. The other arguments are passed in the same order
        // the constructor takes them.
        DataUsageScreenKt.LimitCard(this.limitBytes, this.limitEnabled, this.usedBytes, this.lockdownActive, this.onSave, this.onEnabledChange, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
