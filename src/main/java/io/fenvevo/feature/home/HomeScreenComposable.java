package io.fenvevo.feature.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.core.domain.model.VpnRuntimeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls StatusCard again with the captured arguments each time it is invoked with a Composer.
 */
public final class HomeScreenComposable implements Function2 {
    public final VpnRuntimeState runtimeState;
    public final int stableProp;
    public final boolean connected;
    public final Function0 onToggle;
    public final Function0 onOpenSettings;
    public final int changed;

    public HomeScreenComposable(VpnRuntimeState runtimeState, int stableProp, boolean connected, Function0 onToggle, Function0 onOpenSettings, int changed) {
        this.runtimeState = runtimeState;
        this.stableProp = stableProp;
        this.connected = connected;
        this.onToggle = onToggle;
        this.onOpenSettings = onOpenSettings;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The incoming flags value is unboxed but never used; only the stored changed value feeds
        // the call.
        int ignoredFlags = (Integer)changedArg;
        // Bit 0 is forced on before updateChangedFlags; for example, a stored 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.StatusCard(this.runtimeState, this.stableProp, this.connected, this.onToggle, this.onOpenSettings, composer, flags);
        return Unit.INSTANCE;
    }
}
