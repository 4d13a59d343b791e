/*
 * Restart block for seven cards that each take only a click callback. Variant 0 reruns ResetCard
 * from the data usage screen, and 1 to 6 rerun the schedules, stability, profiles, backup, history
 * and appearance cards of the settings screen.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionLambda implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Parameter order is mask, variant, then callback. Both ints are plain int parameters, so
     * swapping them at a call site compiles without complaint.
     */
    public SettingsSectionLambda(int changedFlags, int variant, Function0 onClick) {
        this.variant = variant;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Function0 onClick = this.onClick;
        int changed = this.changedFlags;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Every case passes the same callback and the same adjusted mask; only the composable
        // being called changes.
        switch (variant) {
            case 0:
                // Bit 0 forces the restarted card to run instead of skipping. The caller's mask in
                // p2 is not used.
                DataUsageScreenKt.ResetCard(onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1: {
                // From here on, each callee is a card of the settings screen.
                SettingsScreenKt.schedulesCard(onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 2: {
                SettingsScreenKt.stabilityCard(onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 3: {
                SettingsScreenKt.profilesCard(onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 4: {
                SettingsScreenKt.backupCard(onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 5: {
                SettingsScreenKt.historyCard(onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            // Variant 6 and any value outside 0 to 5 fall through to appearanceCard.
            default: {
                SettingsScreenKt.appearanceCard(onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}
