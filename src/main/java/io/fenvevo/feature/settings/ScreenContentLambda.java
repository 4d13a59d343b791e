package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.core.domain.model.EventLogEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda whose variant picks the composable and the type of the stored item.
public final class ScreenContentLambda implements Function2 {
    /**
     * Sets the type item must have: 0 means FaqItem, 1 EventLogEntry, 2 Function1, and any other
     * value UpdateViewModel. A mismatch throws ClassCastException when invoked.
     */
    public final int variant;
    public final Object item;
    public final int changed;

    public ScreenContentLambda(int changed, int variant, Object item) {
        this.variant = variant;
        this.item = item;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object item = this.item;
        int changed = this.changed;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The passed-in flags are not used. The stored changed value with bit 1 set is
        // sent instead, so every call is forced.
        switch (variant) {
            case 0:
                SettingsScreenKt.faqRow((FaqItem) item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                LogScreenKt.LogRow((EventLogEntry) item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                ProfilesScreenKt.createProfileCard((Function1) item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                SettingsScreenKt.updatesCard((UpdateViewModel) item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
