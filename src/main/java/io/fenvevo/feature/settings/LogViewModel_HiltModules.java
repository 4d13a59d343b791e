/*
 * Holds two empty Hilt modules for LogViewModel: BindsModule installs into ViewModelComponent and
 * KeyModule into ActivityRetainedComponent, and the private constructor keeps the outer class from
 * being instantiated.
 */
package io.fenvevo.feature.settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LogViewModel.class
)
public final class LogViewModel_HiltModules {
  private LogViewModel_HiltModules() {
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
