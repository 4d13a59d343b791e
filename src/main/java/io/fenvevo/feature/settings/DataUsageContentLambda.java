package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block for DataUsageContent. When Compose restarts that scope, it calls DataUsageContent
 * again with the captured state, callbacks, resetDone flag and modifier.
 */
public final class DataUsageContentLambda implements Function2 {
    public final DataUsageUiState state;
    public final Function3 onSaveLimit;
    public final Function1 onLimitEnabledChange;
    public final Function0 onReset;
    public final boolean resetDone;
    public final Function0 onResetDoneDismiss;
    public final Modifier modifier;
    public final int changedFlags;

    public DataUsageContentLambda(DataUsageUiState state, Function3 onSaveLimit, Function1 onLimitEnabledChange, Function0 onReset, boolean resetDone, Function0 onResetDoneDismiss, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onSaveLimit = onSaveLimit;
        this.onLimitEnabledChange = onLimitEnabledChange;
        this.onReset = onReset;
        this.resetDone = resetDone;
        this.onResetDoneDismiss = onResetDoneDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Bit 0 forces the restart to run rather than skip. The caller's own mask in p2 is not
        // used; the stored mask is what gets passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments keep DataUsageContent's parameter order. The composer is the one Compose hands
        // in as p1.
        DataUsageScreenKt.DataUsageContent(this.state, this.onSaveLimit, this.onLimitEnabledChange, this.onReset, this.resetDone, this.onResetDoneDismiss, this.modifier, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
