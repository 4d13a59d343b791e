/*
 * Click handler that writes to a shared MutableState. Depending on variant, it sets the state to
 * false, true or null, or flips the Boolean the state holds.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public SetFlagAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.variant) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Variant 3 clears the state to null, so the state it is given must accept null as
                // well as a Boolean.
                state.setValue(null);
                return unit;
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                // Variants 6 and above read the current value and write its negation, so the state
                // must hold a non-null Boolean: false becomes true and true becomes false.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return unit;
            default:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
        }
    }
}
