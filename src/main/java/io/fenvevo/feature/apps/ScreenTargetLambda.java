/*
 * Replays one of five single-argument composables from the apps, home and stability screens,
 * chosen by variant, and casts the captured target to the type that composable expects. invoke
 * uses its first argument as the Composer and ignores the second.
 */
package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.core.domain.model.AvailableUpdate;
import io.fenvevo.feature.home.HomeScreenKt;
import io.fenvevo.feature.stability.StabilityScreenKt;
import io.fenvevo.feature.stability.StabilityUiState;
import io.fenvevo.feature.stability.oem.OemGuidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenTargetLambda implements Function2 {
    public final int $changed;
    public final int $variant;
    /**
     * The target's type must match the variant: AppsViewModel for 0, AvailableUpdate for 1,
     * Function0 for 2, StabilityUiState for 3, OemGuidance.OemBlock otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object $target;

    /**
     * Both leading ints go unchecked, so (0, 1, x) and (1, 0, x) choose different composables.
     */
    public ScreenTargetLambda(int changed, int variant, Object target) {
        this.$variant = variant;
        this.$target = target;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$variant) {
            case 0:
                // Only AppsRoute takes a trailing 0, passed as a fourth int after the flags.
                AppsScreenKt.AppsRoute((AppsViewModel) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.UpdateAvailableCard((AvailableUpdate) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.HowItWorksCard((Function0) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                StabilityScreenKt.ProtectionSummaryCard((StabilityUiState) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                StabilityScreenKt.OemBlockView((OemGuidance.OemBlock) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
