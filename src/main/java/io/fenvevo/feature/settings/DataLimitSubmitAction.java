/*
 * Click handler that hands a limit setting to onSave as three arguments: the enabled flag, the
 * amount and the unit currently held in unitState, in that order.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DataLimitSubmitAction implements Function0 {
    public final Double amount;
    public final Function3 onSave;
    public final boolean limitEnabled;
    public final MutableState unitState;

    public DataLimitSubmitAction(Double amount, Function3 onSave, boolean limitEnabled, MutableState unitState) {
        this.amount = amount;
        this.onSave = onSave;
        this.limitEnabled = limitEnabled;
        this.unitState = unitState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null amount skips the save, and the handler still returns Unit. The unit is read when
        // the click happens, not when the handler is built.
        if (this.amount != null) {
            this.onSave.invoke(Boolean.valueOf(this.limitEnabled), this.amount, this.unitState.getValue());
        }
        return Unit.INSTANCE;
    }
}
