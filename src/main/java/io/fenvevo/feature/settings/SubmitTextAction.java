/*
 * Submit handler that passes the current text in a MutableState to onSubmit. Variant 0 also clears
 * the text afterwards.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitTextAction implements Function0 {
    public final int variant;
    public final Function1 onSubmit;
    public final MutableState text;

    public SubmitTextAction(Function1 onSubmit, MutableState text, int variant) {
        this.variant = variant;
        this.onSubmit = onSubmit;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        MutableState text = this.text;
        Function1 onSubmit = this.onSubmit;
        switch (variant) {
            case 0:
                onSubmit.invoke(text.getValue());
                // The text is cleared only after onSubmit has read the value, so the callback sees
                // the submitted text rather than the empty string.
                text.setValue("");
                return Unit.INSTANCE;
            // Other variants leave the text in place after submitting.
            default:
                onSubmit.invoke(text.getValue());
                return Unit.INSTANCE;
        }
    }
}
