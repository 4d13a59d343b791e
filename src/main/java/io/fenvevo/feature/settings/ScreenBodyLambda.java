/*
 * Restart block for three card composables that each take only a content lambda. Variant 0 reruns
 * NeutralCard from the data usage screen, 1 reruns SectionCard from the log screen, and any other
 * value reruns neutralCard from the schedules screen.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenBodyLambda implements Function2 {
    public final int variant;
    /**
     * Stored as a ComposableLambda and cast to Function2 at the call, the form all three cards
     * accept.
     */
    public final ComposableLambda content;
    public final int changedFlags;

    public ScreenBodyLambda(ComposableLambda content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        ComposableLambda content = this.content;
        int changed = this.changedFlags;
        int variant = this.variant;
        // p1 is the Composer for the restart. p2 is unused, and the captured mask gets bit 0 set
        // before updateChangedFlags.
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0:
                DataUsageScreenKt.NeutralCard((Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                LogScreenKt.SectionCard((Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                SchedulesScreenKt.neutralCard((Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
