package io.fenvevo.feature.apps;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Re-runs the view model's refresh every time the observed lifecycle resumes.
 */
public final class ResumeRefreshObserver implements LifecycleEventObserver {
    public final AppsViewModel viewModel;

    public ResumeRefreshObserver(AppsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_RESUME reaches the view model; every other event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            final AppsViewModel viewModel = this.viewModel;
            // A new refresh block is created for each resume and runs in the view model's scope,
            // so it is tied to that view model's lifetime.
            BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new AppsViewModel$refresh$1(viewModel, null), 3);
        }
    }
}
