/*
 * Carries the six navigation callbacks and the changed flags captured when a settings composable
 * was first called, and replays that composable when Compose invokes it with a Composer. The
 * variant decides which of two composables receives the six callbacks. Both get them in the same
 * order, so settingsRoute and settingsScreen have to keep that parameter order.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by settingsRoute (variant 0) and settingsScreen (any other variant).
public final class SettingsContentLambda implements Function2 {
    /**
     * 0 selects settingsRoute. Every other value, not only 1, falls through the default branch to
     * settingsScreen.
     */
    public final int variant;
    public final Function0 onNavigateToLog;
    public final Function0 onNavigateToProfiles;
    public final Function0 onNavigateToSchedules;
    public final Function0 onNavigateToStability;
    public final Function0 onNavigateToThemes;
    public final Function0 onNavigateToBackup;
    /**
     * Changed flags from the original call. They are reused on each replay, with the lowest bit
     * forced on.
     */
    public final int changed;

    public SettingsContentLambda(Function0 onNavigateToLog, Function0 onNavigateToProfiles, Function0 onNavigateToSchedules, Function0 onNavigateToStability, Function0 onNavigateToThemes, Function0 onNavigateToBackup, int changed, int variant) {
        this.variant = variant;
        this.onNavigateToLog = onNavigateToLog;
        this.onNavigateToProfiles = onNavigateToProfiles;
        this.onNavigateToSchedules = onNavigateToSchedules;
        this.onNavigateToStability = onNavigateToStability;
        this.onNavigateToThemes = onNavigateToThemes;
        this.onNavigateToBackup = onNavigateToBackup;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0 onNavigateToLog = this.onNavigateToLog;
        Function0 onNavigateToProfiles = this.onNavigateToProfiles;
        Function0 onNavigateToSchedules = this.onNavigateToSchedules;
        Function0 onNavigateToStability = this.onNavigateToStability;
        Function0 onNavigateToThemes = this.onNavigateToThemes;
        Function0 onNavigateToBackup = this.onNavigateToBackup;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The changedArg given to invoke is ignored. changed | 1 sets the lowest bit
                // before updateChangedFlags, so the replay counts as forced. For example, a stored
                // 0b110 is sent as 0b111.
                SettingsScreenKt.settingsRoute(onNavigateToLog, onNavigateToProfiles, onNavigateToSchedules, onNavigateToStability, onNavigateToThemes, onNavigateToBackup, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                SettingsScreenKt.settingsScreen(onNavigateToLog, onNavigateToProfiles, onNavigateToSchedules, onNavigateToStability, onNavigateToThemes, onNavigateToBackup, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}
