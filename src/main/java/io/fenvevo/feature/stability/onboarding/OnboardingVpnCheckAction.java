/*
 * Handler for the always-on VPN onboarding step. It moves the flow to its next step through next,
 * passing along the step array, view model, finish callback and current-step holder.
 */
package io.fenvevo.feature.stability.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.fenvevo.feature.stability.AlwaysOnVpnCardState;
import io.fenvevo.feature.stability.StabilityUiState;
import io.fenvevo.feature.stability.StabilityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Unlike OnboardingCardAction it has no variant and no Context, so it never opens a settings
 * screen itself.
 */
public final class OnboardingVpnCheckAction implements Function0 {
    public final State uiState;
    public final OnboardingStep[] steps;
    public final StabilityViewModel viewModel;
    public final Function0 onFinished;
    /**
     * The same holder is handed to next, so the step it sets is visible to everything that reads
     * this holder.
     */
    public final MutableState currentStep;

    public OnboardingVpnCheckAction(State uiState, OnboardingStep[] steps, StabilityViewModel viewModel, Function0 onFinished, MutableState currentStep) {
        this.uiState = uiState;
        this.steps = steps;
        this.viewModel = viewModel;
        this.onFinished = onFinished;
        this.currentStep = currentStep;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((StabilityUiState) this.uiState.getValue()).getAlwaysOnVpn().equals(AlwaysOnVpnCardState.Dismissed.INSTANCE);
        OnboardingRouteKt.next(this.steps, this.viewModel, this.onFinished, this.currentStep);
        return Unit.INSTANCE;
    }
}
