/*
 * Replays one of two route composables that take the same arguments (onExit, viewModel, composer,
 * changed, defaults). It uses the exit callback, view model and flags captured at the original
 * call.
 */
package io.fenvevo.feature.stability;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.feature.stability.onboarding.OnboardingRouteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by StabilityRoute (variant 0) and OnboardingRoute (any other variant).
public final class StabilityRouteLambda implements Function2 {
    /**
     * 0 picks StabilityRoute. Any other value picks OnboardingRoute.
     */
    public final int variant;
    public final Function0 onExit;
    public final StabilityViewModel viewModel;
    public final int changed;

    public StabilityRouteLambda(Function0 onExit, StabilityViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.onExit = onExit;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The trailing 0 is passed as the defaults bitmask for both routes, so no
                // parameter is treated as omitted on replay. changed gets its lowest bit forced
                // on.
                StabilityScreenKt.StabilityRoute(this.onExit, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                OnboardingRouteKt.OnboardingRoute(this.onExit, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
