/*
 * Hilt module holder for StabilityViewModel, linked back to it through OriginatingElement. It only
 * groups two nested modules.
 */
package io.fenvevo.feature.stability;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StabilityViewModel.class
)
public final class StabilityViewModel_HiltModules {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private StabilityViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, while KeyModule below goes to ActivityRetainedComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
