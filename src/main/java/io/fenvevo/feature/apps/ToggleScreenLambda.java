/*
 * Replays AppsScreenKt.SystemAppsToggle with a captured show-system-apps flag and change callback,
 * taking the Composer from the first invoke argument and ignoring the second.
 */
package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleScreenLambda implements Function2 {
    public final boolean $showSystemApps;
    public final Function1 $onChange;
    public final int $changed;

    public ToggleScreenLambda(boolean showSystemApps, Function1 onChange, int changed) {
        this.$showSystemApps = showSystemApps;
        this.$onChange = onChange;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The captured mask gets its lowest bit set, so 4 becomes 5, before updateChangedFlags
        // derives the flags passed on.
        AppsScreenKt.SystemAppsToggle(this.$showSystemApps, this.$onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
