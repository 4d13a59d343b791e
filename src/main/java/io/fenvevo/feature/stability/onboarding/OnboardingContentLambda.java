package io.fenvevo.feature.stability.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for OnboardingStepPage.
public final class OnboardingContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String body;
    public final String primaryLabel;
    public final Function0 onPrimary;
    public final String secondaryLabel;
    public final Function0 onSecondary;
    public final Function0 onSkip;
    public final String footnote;
    public final List items;
    public final int changed;
    /**
     * Bitmask of the parameters the original call left at their defaults. It is passed through so
     * a re-run resolves the same defaults.
     */
    public final int defaults;

    public OnboardingContentLambda(String title, String subtitle, String body, String primaryLabel, Function0 onPrimary, String secondaryLabel, Function0 onSecondary, Function0 onSkip, String footnote, List items, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.primaryLabel = primaryLabel;
        this.onPrimary = onPrimary;
        this.secondaryLabel = secondaryLabel;
        this.onSecondary = onSecondary;
        this.onSkip = onSkip;
        this.footnote = footnote;
        this.items = items;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 forces the page to run again. All ten values are the ones captured at
        // construction, in the page's parameter order.
        OnboardingRouteKt.OnboardingStepPage(this.title, this.subtitle, this.body, this.primaryLabel, this.onPrimary, this.secondaryLabel, this.onSecondary, this.onSkip, this.footnote, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
