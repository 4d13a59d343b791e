/*
 * Groups the Hilt modules for FenveVoAppViewModel; the private constructor blocks instantiation,
 * and neither nested module declares bindings here.
 */
package io.fenvevo.app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = FenveVoAppViewModel.class)
public final class FenveVoAppViewModel_HiltModules {
    private FenveVoAppViewModel_HiltModules() {
    }

    /**
     * Installed in the activity-retained component, the parent of the ViewModelComponent that
     * BindsModule uses.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    /**
     * Installed at view-model scope, where FenveVoAppViewModel bindings live.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
