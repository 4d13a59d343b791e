/*
 * Dagger Factory for AppsViewModel with no constructor inputs, carrying Dagger's scope, qualifier
 * and generated annotations and suppressing unchecked, raw, cast and deprecation warnings.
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
public final class AppsViewModel_Factory implements Factory<AppsViewModel> {
  @Override
  public AppsViewModel get() {
    throw null;
  }
}
