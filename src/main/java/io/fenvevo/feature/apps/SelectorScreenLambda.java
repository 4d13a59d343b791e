/*
 * Replays either a labeled switch from the apps screen or a theme row from the themes screen in
 * one class; target, value and onChange are cast per variant when invoke runs.
 */
package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.core.ui.theme.AppTheme;
import io.fenvevo.feature.settings.ThemesScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorScreenLambda implements Function2 {
    public final int $changed;
    public final int $variant;
    /**
     * Held as the Function supertype so one field can carry a Function1 for variant 0 and a
     * Function0 for every other variant.
     */
    public final Function onChange;
    public final Object target;
    public final boolean value;

    public SelectorScreenLambda(Object target, boolean value, Function onChange, int changed, int variant) {
        this.$variant = variant;
        this.target = target;
        this.value = value;
        this.onChange = onChange;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$variant) {
            case 0:
                // Variant 0 needs a String target and a Function1 onChange; any other types throw
                // ClassCastException here.
                AppsScreenKt.LabeledSwitch((String) this.target, this.value, (Function1) this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                // Any non-zero variant builds a ThemeRow, so the target must be an AppTheme and
                // onChange a Function0.
                ThemesScreenKt.ThemeRow((AppTheme) this.target, this.value, (Function0) this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
