/*
 * Holds the full argument list of StabilityScreen and replays the call when Compose restarts the
 * screen. The arguments are the UI state, four callbacks that take no argument, and two
 * one-argument callbacks for dismiss and undo.
 */
package io.fenvevo.feature.stability;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for StabilityScreen.
public final class StabilityScreenLambda implements Function2 {
    public final StabilityUiState state;
    public final Function0 onBack;
    public final Function0 onOpenBattery;
    public final Function0 onOpenNotifications;
    public final Function0 onOpenVpnSettings;
    /**
     * onDismiss and onUndo are Function1, so StabilityScreen must hand each of them one argument
     * when it calls them. The other four callbacks take none.
     */
    public final Function1 onDismiss;
    public final Function1 onUndo;
    /**
     * Changed flags from the original StabilityScreen call. invoke reuses them instead of the
     * flags it receives.
     */
    public final int changed;

    public StabilityScreenLambda(StabilityUiState state, Function0 onBack, Function0 onOpenBattery, Function0 onOpenNotifications, Function0 onOpenVpnSettings, Function1 onDismiss, Function1 onUndo, int changed) {
        this.state = state;
        this.onBack = onBack;
        this.onOpenBattery = onOpenBattery;
        this.onOpenNotifications = onOpenNotifications;
        this.onOpenVpnSettings = onOpenVpnSettings;
        this.onDismiss = onDismiss;
        this.onUndo = onUndo;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer is the one Compose passes to this restart. The second argument is never
        // read.
        Composer composer = (Composer) composerArg;
        // Bit 1 forces StabilityScreen to run again with the captured state, so a newer state
        // reaches the screen only through a new lambda.
        StabilityScreenKt.StabilityScreen(this.state, this.onBack, this.onOpenBattery, this.onOpenNotifications, this.onOpenVpnSettings, this.onDismiss, this.onUndo, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
