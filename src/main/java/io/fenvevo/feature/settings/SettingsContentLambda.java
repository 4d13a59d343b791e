package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by settingsRoute (variant 0) and settingsScreen (any other variant).
public final class SettingsContentLambda implements Function2 {
    /**
     * Picks the composable: 0 re-runs settingsRoute, any other value settingsScreen, each with the
     * same six callbacks.
     */
    public final int variant;
    public final Function0 onOpenProfiles;
    public final Function0 onOpenLog;
    public final Function0 onOpenStability;
    public final Function0 onOpenFaq;
    public final Function0 onOpenAbout;
    public final Function0 onBack;
    /**
     * Flags from the original call. The forced bit is added on every re-run.
     */
    public final int changed;

    public SettingsContentLambda(Function0 onOpenProfiles, Function0 onOpenLog, Function0 onOpenStability, Function0 onOpenFaq, Function0 onOpenAbout, Function0 onBack, int changed, int variant) {
        this.variant = variant;
        this.onOpenProfiles = onOpenProfiles;
        this.onOpenLog = onOpenLog;
        this.onOpenStability = onOpenStability;
        this.onOpenFaq = onOpenFaq;
        this.onOpenAbout = onOpenAbout;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0 onOpenProfiles = this.onOpenProfiles;
        Function0 onOpenLog = this.onOpenLog;
        Function0 onOpenStability = this.onOpenStability;
        Function0 onOpenFaq = this.onOpenFaq;
        Function0 onOpenAbout = this.onOpenAbout;
        Function0 onBack = this.onBack;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        // A re-run uses the callbacks captured when this lambda was built, not newer ones.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 1 marks the call as forced, so the composable runs again instead of
                // skipping. updateChangedFlags adapts the other stored flags for the new call.
                SettingsScreenKt.settingsRoute(onOpenProfiles, onOpenLog, onOpenStability, onOpenFaq, onOpenAbout, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SettingsScreenKt.settingsScreen(onOpenProfiles, onOpenLog, onOpenStability, onOpenFaq, onOpenAbout, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}
