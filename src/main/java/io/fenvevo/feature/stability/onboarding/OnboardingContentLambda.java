/*
 * Stores every argument of OnboardingStepPage and re-issues the call when Compose restarts that
 * page. The arguments are the title, body, supporting text, primary and secondary labels with
 * their callbacks, the skip callback, the completion label and the bullet list.
 */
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
    public final String body;
    public final String supportingText;
    public final String primaryLabel;
    public final Function0 onPrimary;
    public final String secondaryLabel;
    public final Function0 onSecondary;
    public final Function0 onSkip;
    public final String completedLabel;
    /**
     * A raw List passed through as it is. invoke neither copies it nor checks its elements.
     */
    public final List bullets;
    public final int changed;
    /**
     * Defaults bitmask from the original call. It is forwarded without change, so the page treats
     * the same parameters as omitted on every restart.
     */
    public final int defaults;

    /**
     * The argument order matches OnboardingStepPage, so each string ends up in its own slot.
     * Swapping two String arguments here would still compile but show the wrong text.
     */
    public OnboardingContentLambda(String title, String body, String supportingText, String primaryLabel, Function0 onPrimary, String secondaryLabel, Function0 onSecondary, Function0 onSkip, String completedLabel, List bullets, int changed, int defaults) {
        this.title = title;
        this.body = body;
        this.supportingText = supportingText;
        this.primaryLabel = primaryLabel;
        this.onPrimary = onPrimary;
        this.secondaryLabel = secondaryLabel;
        this.onSecondary = onSecondary;
        this.onSkip = onSkip;
        this.completedLabel = completedLabel;
        this.bullets = bullets;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only changed gets its lowest bit forced on. changedArg is ignored.
        OnboardingRouteKt.OnboardingStepPage(this.title, this.body, this.supportingText, this.primaryLabel, this.onPrimary, this.secondaryLabel, this.onSecondary, this.onSkip, this.completedLabel, this.bullets, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
