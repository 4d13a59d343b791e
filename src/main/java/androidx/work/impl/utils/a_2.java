package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.util.concurrent.Callable;

/**
 * Hands out the stored alarm id and saves the next one. The read and the write are two separate
 * DAO calls.
 */
public final class a_2 implements Callable {
    public final IdGenerator a;

    public a_2(IdGenerator idGenerator) {
        this.a = idGenerator;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        WorkDatabase workDatabase = this.a.a;
        Long longValue = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
        int i = 0;
        // A missing key counts as 0, so the first call returns 0 and stores 1. The long is cast
        // down to int.
        int intValue = longValue != null ? (int) longValue.longValue() : 0;
        int i2 = Integer.MAX_VALUE;
        if (intValue != Integer.MAX_VALUE) {
            i2 = intValue;
        }
        // The stored next id wraps around to 0 once it reaches Integer.MAX_VALUE.
        if (i2 != Integer.MAX_VALUE) {
            i = i2 + 1;
        }
        workDatabase.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", Long.valueOf(i)));
        // Returns the id that was read, not the one just stored.
        return Integer.valueOf(intValue);
    }
}
