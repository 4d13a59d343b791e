/*
 * Dagger Factory whose get returns Boolean.TRUE on every call; the nested InstanceHolder class has
 * no members.
 */
package io.fenvevo.feature.apps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
    "deprecation",
})
public final class AppsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the shared Boolean.TRUE constant, so no new object is made per call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
