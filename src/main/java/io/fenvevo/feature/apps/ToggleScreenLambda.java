package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SystemAppsToggle, carrying the current flag and its setter.
 */
public final class ToggleScreenLambda implements Function2 {
    public final boolean $protectedDefault;
    public final Function1 $setter;
    public final int $changed;

    public ToggleScreenLambda(boolean z, Function1 function1, int i) {
        this.$protectedDefault = z;
        this.$setter = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flag and setter are passed unchanged, and bit 0 forces a recompose.
        AppsScreenKt.SystemAppsToggle(this.$protectedDefault, this.$setter, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
