package io.fenvevo.app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.unit.FixedColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-invokes WidgetContent with the captured values.
 */
public final class FenveVoWidgetContentLambda implements Function2 {
    public final boolean changedFlags;
    public final int count;
    public final int changed;

    /**
     * The constructor takes count first, but WidgetContent receives the boolean first and count
     * second.
     */
    public FenveVoWidgetContentLambda(int count, boolean changedFlags, int changed) {
        this.changedFlags = changedFlags;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer)p0;
        ((Integer)p1).intValue();
        FixedColorProvider colorProvider = FenveVoWidgetKt.colorProvider;
        // The lowest bit forces the restarted call to run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FenveVoWidgetKt.WidgetContent(this.changedFlags, this.count, composer, flags);
        return Unit.INSTANCE;
    }
}
