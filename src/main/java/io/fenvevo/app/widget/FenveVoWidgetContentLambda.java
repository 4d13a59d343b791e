/*
 * Captures the arguments of one WidgetContent call so that Compose can re-run it on recomposition.
 * invoke ignores flagsArg, sets the lowest bit of the captured changed bitmask, and passes
 * protectionOn and then appCount.
 */
package io.fenvevo.app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FenveVoWidgetContentLambda implements Function2 {
    public final boolean protectionOn;
    public final int appCount;
    public final int changed;

    /**
     * The constructor takes appCount first, but WidgetContent receives the boolean first and appCount
     * second.
     */
    public FenveVoWidgetContentLambda(int appCount, boolean protectionOn, int changed) {
        // Fields are assigned by name, not position, so the swapped constructor order does not
        // swap the values.
        this.protectionOn = protectionOn;
        this.appCount = appCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FenveVoWidgetKt.WidgetContent(this.protectionOn, this.appCount, composer, flags);
        return Unit.INSTANCE;
    }
}
