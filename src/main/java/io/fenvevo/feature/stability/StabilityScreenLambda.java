package io.fenvevo.feature.stability;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for StabilityScreen.
public final class StabilityScreenLambda implements Function2 {
    /**
     * The snapshot given to every re-run. It is not read again from the view model.
     */
    public final StabilityUiState uiState;
    public final Function0 onFixBattery;
    public final Function0 onFixNotifications;
    public final Function0 onFixAlwaysOnVpn;
    public final Function0 onOpenOemSettings;
    public final Function1 onDismissItem;
    public final Function1 onRestoreItem;
    public final int changed;

    public StabilityScreenLambda(StabilityUiState uiState, Function0 onFixBattery, Function0 onFixNotifications, Function0 onFixAlwaysOnVpn, Function0 onOpenOemSettings, Function1 onDismissItem, Function1 onRestoreItem, int changed) {
        this.uiState = uiState;
        this.onFixBattery = onFixBattery;
        this.onFixNotifications = onFixNotifications;
        this.onFixAlwaysOnVpn = onFixAlwaysOnVpn;
        this.onOpenOemSettings = onOpenOemSettings;
        this.onDismissItem = onDismissItem;
        this.onRestoreItem = onRestoreItem;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 forces StabilityScreen to run again with the captured uiState, so a newer state
        // reaches the screen only through a new lambda.
        StabilityScreenKt.StabilityScreen(this.uiState, this.onFixBattery, this.onFixNotifications, this.onFixAlwaysOnVpn, this.onOpenOemSettings, this.onDismissItem, this.onRestoreItem, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
