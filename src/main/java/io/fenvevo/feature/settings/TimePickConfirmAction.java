package io.fenvevo.feature.settings;

import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Confirms a schedule entry: profile, time value and day mask go to onConfirm in that order. The time
 * value is hour * 60 + minute; for example 14 and 30 give 870.
 */
public final class TimePickConfirmAction implements Function0 {
    public final Function3 onConfirm;
    public final TimePickerState timePickerState;
    public final MutableLongState profileIdState;
    public final MutableIntState daysState;

    public TimePickConfirmAction(Function3 onConfirm, TimePickerState timePickerState, MutableLongState profileIdState, MutableIntState daysState) {
        this.onConfirm = onConfirm;
        this.timePickerState = timePickerState;
        this.profileIdState = profileIdState;
        this.daysState = daysState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The picked time is passed as minutes since midnight.
        this.onConfirm.invoke(Long.valueOf(this.profileIdState.getLongValue()), Integer.valueOf((this.timePickerState.getHour() * 60) + this.timePickerState.getMinute()), Integer.valueOf(this.daysState.getIntValue()));
        return Unit.INSTANCE;
    }
}
