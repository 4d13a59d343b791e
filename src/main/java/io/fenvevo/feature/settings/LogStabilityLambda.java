/*
 * Both constructors take seven arguments, but in different orders and types, and they fill the
 * same fields. invoke casts p1 to Composer, ignores p2, and passes the stored mask with bit 0 set
 * through updateChangedFlags.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.feature.stability.StabilityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for LogScreen (variant 0) or ActionCard (any other variant). The constructor
 * fixes the variant, and with it which casts invoke applies to subject and the two extras.
 */
public final class LogStabilityLambda implements Function2 {
    public final int variant;
    /**
     * Holds a LogUiState in variant 0 and a String in variant 1.
     */
    public final Object subject;
    public final String title;
    public final Function0 onPrimaryClick;
    /**
     * Both extras are Function1 callbacks in variant 0 and Strings in variant 1. A value of the
     * other type fails with ClassCastException when invoke casts it.
     */
    public final Object firstExtra;
    public final Object secondExtra;
    public final Function0 onSecondaryClick;
    public final int changedFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object secondExtra = this.secondExtra;
        Object firstExtra = this.firstExtra;
        Object subject = this.subject;
        int changed = this.changedFlags;
        Composer composer = (Composer) p1;
        // Only 0 is tested. The second constructor stores 1, which lands in default.
        switch (this.variant) {
            case 0:
                LogScreenKt.LogScreen((LogUiState) subject, this.title, this.onPrimaryClick, (Function1) firstExtra, (Function1) secondExtra, this.onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                // ActionCard takes the title first and both callbacks last, so its argument order
                // differs from LogScreen's.
                StabilityScreenKt.ActionCard(this.title, (String) subject, (String) firstExtra, (String) secondExtra, this.onPrimaryClick, this.onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }

    /**
     * Always variant 0, so only the LogScreen casts are applied.
     */
    public LogStabilityLambda(LogUiState subject, String title, Function0 onPrimaryClick, Function1 firstExtra, Function1 secondExtra, Function0 onSecondaryClick, int changedFlags) {
        this.variant = 0;
        this.subject = subject;
        this.title = title;
        this.onPrimaryClick = onPrimaryClick;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds the ActionCard variant, in which subject and both extras hold Strings.
     */
    public LogStabilityLambda(String title, String subject, String firstExtra, String secondExtra, Function0 onPrimaryClick, Function0 onSecondaryClick, int changedFlags) {
        this.variant = 1;
        this.title = title;
        this.subject = subject;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }
}
