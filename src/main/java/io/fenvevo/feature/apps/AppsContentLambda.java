/*
 * Captures the apps screen state, the system-apps flag, four callbacks and a changed mask, then on
 * invoke replays AppsScreenKt.AppsScreen with them in the same order, using the first argument as
 * the Composer and discarding the second.
 */
package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppsContentLambda implements Function2 {
    public final boolean $showSystemApps;
    public final Function3 $onToggle;
    public final Function1 $onSearchChange;
    public final Function1 $onSelectProfile;
    public final Function1 $onShowSystemAppsChange;
    public final AppsUiState $state;
    /**
     * The Compose changed mask from the first call; invoke sets its lowest bit, so 4 becomes 5,
     * before updateChangedFlags recomputes it.
     */
    public final int $changed;

    /**
     * The constructor takes onSearchChange, onSelectProfile, onToggle, onShowSystemAppsChange in that order. Callers must
     * keep this order because the Function1 slots are not type-distinguished.
     */
    public AppsContentLambda(AppsUiState state, boolean showSystemApps, Function1 onSearchChange, Function1 onSelectProfile, Function3 onToggle, Function1 onShowSystemAppsChange, int changed) {
        this.$state = state;
        this.$showSystemApps = showSystemApps;
        this.$onSearchChange = onSearchChange;
        this.$onSelectProfile = onSelectProfile;
        this.$onToggle = onToggle;
        this.$onShowSystemAppsChange = onShowSystemAppsChange;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments reach AppsScreen in constructor order, so two swapped Function1 callbacks in
        // the constructor call would send search, profile or system-apps events to the wrong
        // handler with no compile error.
        AppsScreenKt.AppsScreen(this.$state, this.$showSystemApps, this.$onSearchChange, this.$onSelectProfile, this.$onToggle, this.$onShowSystemAppsChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
