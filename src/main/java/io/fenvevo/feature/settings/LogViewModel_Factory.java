/*
 * Dagger Factory for LogViewModel, marked with Dagger's scope, qualifier and metadata annotations;
 * get() is its only member.
 */
package io.fenvevo.feature.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogViewModel_Factory implements Factory<LogViewModel> {
  @Override
  public LogViewModel get() {
    throw null;
  }
}
