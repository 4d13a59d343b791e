package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of two cards with the captured body text: variant 0 picks the backup StatusCard, any
 * other id picks infoCard.
 */
public final class SettingsScreenComposable implements Function2 {
    public final int variant;
    public final String body;
    public final int changed;

    public SettingsScreenComposable(String body, int changed, int variant) {
        this.variant = variant;
        this.body = body;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.variant;
        // The changedArg is not used; the stored changed value, with bit 0 set, is what
        // reaches the card.
        Composer composer = (Composer)composerArg;
        switch (id) {
            case 0: {
                BackupScreenKt.StatusCard(this.body, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                SchedulesScreenKt.infoCard(this.body, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
