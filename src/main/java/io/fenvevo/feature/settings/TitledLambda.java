/*
 * Restart block for two card composables that take a title and a content lambda. Variant 0 reruns
 * settingsCardLike from the profiles screen, and any other value reruns settingsCard from the
 * settings screen.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledLambda implements Function2 {
    public final int variant;
    public final String title;
    /**
     * Kept as a ComposableLambda and cast to Function2 at the call.
     */
    public final ComposableLambda content;
    public final int changedFlags;

    public TitledLambda(String title, ComposableLambda content, int changedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        String title = this.title;
        ComposableLambda content = this.content;
        int changed = this.changedFlags;
        int variant = this.variant;
        // p1 is cast to Composer and p2 is unused. On either path, the captured mask gets bit 0
        // set before updateChangedFlags.
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0:
                ProfilesScreenKt.settingsCardLike(title, (Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                SettingsScreenKt.settingsCard(title, (Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
