/*
 * Handler that marks a checklist item as dismissed in the view model and then advances the
 * onboarding flow through next. It takes the same kinds of steps, finish callback and current-step
 * holder as OnboardingCardAction.
 */
package io.fenvevo.feature.stability.onboarding;

import androidx.compose.runtime.MutableState;

import io.fenvevo.core.domain.model.StabilityChecklistItem;
import io.fenvevo.feature.stability.StabilityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Marks the battery (variant 0) or notification item as dismissed and moves to the next step.
public final class OnboardingMarkDoneAction implements Function0 {
    /**
     * 0 selects StabilityChecklistItem.Battery. Any other value selects Notifications.
     */
    public final int variant;
    public final StabilityViewModel viewModel;
    public final OnboardingStep[] steps;
    public final Function0 onFinished;
    public final MutableState currentStep;

    public OnboardingMarkDoneAction(StabilityViewModel viewModel, OnboardingStep[] steps, Function0 onFinished, MutableState currentStep, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.steps = steps;
        this.onFinished = onFinished;
        this.currentStep = currentStep;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                // setDismissed is called before next, so the dismissal is requested before the
                // step changes.
                viewModel.setDismissed(StabilityChecklistItem.Battery, true);
                OnboardingRouteKt.next(steps, viewModel, onFinished, currentStep);
                return Unit.INSTANCE;
            default:
                viewModel.setDismissed(StabilityChecklistItem.Notifications, true);
                OnboardingRouteKt.next(steps, viewModel, onFinished, currentStep);
                return Unit.INSTANCE;
        }
    }
}
