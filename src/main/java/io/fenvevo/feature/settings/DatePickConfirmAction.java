package io.fenvevo.feature.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Forwards the three picker values to onConfirm, then closes the dialog.
 */
public final class DatePickConfirmAction implements Function3 {
    public final Function3 onConfirm;
    public final MutableState showDialog;

    public DatePickConfirmAction(Function3 onConfirm, MutableState showDialog) {
        this.onConfirm = onConfirm;
        this.showDialog = showDialog;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.onConfirm.invoke((Long) p1, (Integer) p2, (Integer) p3);
        // Runs after onConfirm, so if onConfirm throws the dialog stays open.
        this.showDialog.setValue(false);
        return Unit.INSTANCE;
    }
}
