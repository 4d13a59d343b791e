/*
 * Listens to a lifecycle owner's events and asks the StabilityViewModel to refresh each time the
 * owner resumes, so the stability checks are recomputed whenever it comes back to the foreground.
 */
package io.fenvevo.feature.stability;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Refreshes the stability checks whenever the owner resumes; both variants behave alike.
public final class ResumeRefreshObserver implements LifecycleEventObserver {
    public final int variant;
    public final StabilityViewModel viewModel;

    public ResumeRefreshObserver(StabilityViewModel stabilityViewModel, int variant) {
        this.variant = variant;
        this.viewModel = stabilityViewModel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                // Every event other than ON_RESUME, such as ON_START or ON_PAUSE, is ignored.
                // refresh therefore runs once per resume.
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.viewModel.refresh();
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.viewModel.refresh();
                }
                return;
        }
    }
}
