package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for AppsScreen that captures every argument needed to call it again.
 */
public final class AppsContentLambda implements Function2 {
    public final boolean $enable_all;
    public final Function3 $itemContent;
    public final Function1 $onAction;
    public final Function1 $onChose;
    public final Function1 $onToggle;
    public final AppsUiState $state;
    public final int $changed;

    /**
     * The constructor takes onAction, onChose, itemContent, onToggle in that order. Callers must
     * keep this order because the Function1 slots are not type-distinguished.
     */
    public AppsContentLambda(AppsUiState appsUiState, boolean z, Function1 function1, Function1 function12, Function3 function3, Function1 function13, int i) {
        this.$state = appsUiState;
        this.$enable_all = z;
        this.$onAction = function1;
        this.$onChose = function12;
        this.$itemContent = function3;
        this.$onToggle = function13;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The arguments are passed in the order AppsScreen declares them. Setting bit 0 forces a
        // recompose.
        AppsScreenKt.AppsScreen(this.$state, this.$enable_all, this.$onAction, this.$onChose, this.$itemContent, this.$onToggle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
