/*
 * Restarts OemCard with the card state, the dismiss and undo callbacks and the changed flags held
 * in the fields. OemCard is called from whichever branch the variant picks.
 */
package io.fenvevo.feature.stability;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for OemCard; both variants do the same.
public final class OemCardContentLambda implements Function2 {
    /**
     * Only 0 is matched explicitly. Every other value takes the default branch, which makes the
     * identical call.
     */
    public final int variant;
    public final OemCardState state;
    public final Function0 onDismiss;
    public final Function0 onUndo;
    public final int changed;

    public OemCardContentLambda(OemCardState state, Function0 onDismiss, Function0 onUndo, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onUndo = onUndo;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The Composer comes from the first argument. The second argument, changedArg, is
                // never read; changed | 1 is sent in its place, so the restart always runs
                // OemCard.
                StabilityScreenKt.OemCard(this.state, this.onDismiss, this.onUndo, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                StabilityScreenKt.OemCard(this.state, this.onDismiss, this.onUndo, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
