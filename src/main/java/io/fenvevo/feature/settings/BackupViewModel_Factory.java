/*
 * Dagger Factory for BackupViewModel, marked with Dagger's scope, qualifier and metadata
 * annotations; get() is its only declared member.
 */
package io.fenvevo.feature.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupViewModel_Factory implements Factory<BackupViewModel> {
  @Override
  public BackupViewModel get() {
    throw null;
  }
}
