/*
 * Restart block that holds a text and a click callback for two small cards. Variant 0 reruns
 * messageCard from the profiles screen, and any other variant reruns DismissedCard from the
 * stability screen.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.feature.stability.StabilityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileOrStabilityLambda implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final String text;
    public final int changedFlags;

    public ProfileOrStabilityLambda(String text, Function0 onClick, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        String text = this.text;
        Function0 onClick = this.onClick;
        // Mask captured from the original call. Bit 0 is ORed in on every restart, and the
        // caller's mask in p2 is not read.
        int changed = this.changedFlags;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0:
                ProfilesScreenKt.messageCard(text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                // Both cards receive the same text, callback and adjusted mask; only the callee
                // differs.
                StabilityScreenKt.DismissedCard(text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
