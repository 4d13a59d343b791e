package io.fenvevo.feature.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Forwards the three picker values to onAdd, then closes the dialog.
 */
public final class AddScheduleAction implements Function3 {
    public final Function3 onAdd;
    public final MutableState showDialog;

    public AddScheduleAction(Function3 onAdd, MutableState showDialog) {
        this.onAdd = onAdd;
        this.showDialog = showDialog;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.onAdd.invoke(p1, p2, p3);
        // Runs after onAdd, so if onAdd throws the dialog stays open.
        this.showDialog.setValue(false);
        return Unit.INSTANCE;
    }
}
