/*
 * Lifecycle observer that asks the apps view model to refresh each time the observed owner reaches
 * ON_RESUME.
 */
package io.fenvevo.feature.apps;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeRefreshObserver implements LifecycleEventObserver {
    public final AppsViewModel viewModel;

    public ResumeRefreshObserver(AppsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event, ON_START and ON_PAUSE included, is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.viewModel.refresh();
        }
    }
}
