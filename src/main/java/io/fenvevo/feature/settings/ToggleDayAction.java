package io.fenvevo.feature.settings;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toggles one day in the bit mask held by daysMask, with day as the bit index. day must stay
 * within 0 to 31, since Java uses only the low five bits of an int shift count.
 */
public final class ToggleDayAction implements Function0 {
    public final int day;
    public final MutableIntState daysMask;

    public ToggleDayAction(MutableIntState daysMask, int day) {
        this.day = day;
        this.daysMask = daysMask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: mask 5 with day 1 becomes 7, and a second toggle returns it to 5.
        // Flips this day's bit in the day mask.
        this.daysMask.setIntValue((1 << this.day) ^ this.daysMask.getIntValue());
        return Unit.INSTANCE;
    }
}
