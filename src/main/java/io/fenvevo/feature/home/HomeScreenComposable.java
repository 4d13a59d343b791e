/*
 * Re-runs StatusCard as a Function2 taking the composer. It passes the runtime state, allowed-app
 * count, data-limit flag and start and stop callbacks captured at construction.
 */
package io.fenvevo.feature.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.core.domain.model.VpnRuntimeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenComposable implements Function2 {
    public final VpnRuntimeState runtimeState;
    public final int allowedAppCount;
    public final boolean dataLimitReached;
    public final Function0 onStart;
    public final Function0 onStop;
    public final int changed;

    public HomeScreenComposable(VpnRuntimeState runtimeState, int allowedAppCount, boolean dataLimitReached, Function0 onStart, Function0 onStop, int changed) {
        this.runtimeState = runtimeState;
        this.allowedAppCount = allowedAppCount;
        this.dataLimitReached = dataLimitReached;
        this.onStart = onStart;
        this.onStop = onStop;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // changedArg is ignored; the stored changed value, with bit 0 set and run through
        // updateChangedFlags, becomes the card's flags, while the other arguments pass through
        // unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.StatusCard(this.runtimeState, this.allowedAppCount, this.dataLimitReached, this.onStart, this.onStop, composer, flags);
        return Unit.INSTANCE;
    }
}
