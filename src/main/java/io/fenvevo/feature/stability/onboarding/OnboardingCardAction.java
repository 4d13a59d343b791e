/*
 * Click handler for an onboarding card button. It checks whether the captured card state has
 * reached Done, then either advances onboarding or opens the matching system settings through
 * StabilityIntents. Advancing goes through OnboardingRouteKt.next, which receives the step array,
 * view model, finish callback and current-step holder stored here. The action therefore works on
 * whatever steps and state holder its creator captured.
 */
package io.fenvevo.feature.stability.onboarding;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import io.fenvevo.feature.stability.BatteryCardState;
import io.fenvevo.feature.stability.NotificationCardState;
import io.fenvevo.feature.stability.StabilityViewModel;
import io.fenvevo.feature.stability.intents.StabilityIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Variant 0 handles the battery card, any other variant the notification card:
// a finished card moves to the next step, otherwise the matching system settings open.
public final class OnboardingCardAction implements Function0 {
    public final int variant;
    /**
     * Cast to BatteryCardState for variant 0 and to NotificationCardState otherwise. A state of
     * the other type makes invoke throw ClassCastException.
     */
    public final Object cardState;
    public final Context context;
    public final OnboardingStep[] steps;
    public final StabilityViewModel viewModel;
    public final Function0 onFinished;
    /**
     * next receives this holder itself rather than a copied value, so the step it sets lands in
     * the same state the creator reads.
     */
    public final MutableState currentStep;

    public OnboardingCardAction(Object cardState, Context context, OnboardingStep[] steps, StabilityViewModel viewModel, Function0 onFinished, MutableState currentStep, int variant) {
        this.variant = variant;
        this.cardState = cardState;
        this.context = context;
        this.steps = steps;
        this.viewModel = viewModel;
        this.onFinished = onFinished;
        this.currentStep = currentStep;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The state is compared with the Done singleton by equals. Done advances without
                // opening anything; any other state opens the settings screen and leaves the step
                // unchanged.
                if (((BatteryCardState) cardState).equals(BatteryCardState.Done.INSTANCE)) {
                    OnboardingRouteKt.next(steps, viewModel, onFinished, currentStep);
                } else {
                    StabilityIntents.openBatteryOptimizationSettings(context);
                }
                return Unit.INSTANCE;
            default:
                if (((NotificationCardState) cardState).equals(NotificationCardState.Done.INSTANCE)) {
                    OnboardingRouteKt.next(steps, viewModel, onFinished, currentStep);
                } else {
                    StabilityIntents.openAppNotificationSettings(context);
                }
                return Unit.INSTANCE;
        }
    }
}
