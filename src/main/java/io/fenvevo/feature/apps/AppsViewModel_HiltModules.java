/*
 * Groups the Hilt modules tied to AppsViewModel: an abstract bindings module installed in
 * ViewModelComponent and a key module installed in ActivityRetainedComponent, neither with
 * members.
 */
package io.fenvevo.feature.apps;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppsViewModel.class
)
public final class AppsViewModel_HiltModules {
  /**
   * Private constructor keeps the holder from being instantiated; only its nested modules are
   * used.
   */
  private AppsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
