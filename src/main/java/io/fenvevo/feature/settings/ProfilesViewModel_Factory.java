/*
 * Dagger Factory for ProfilesViewModel, marked with Dagger's scope, qualifier and metadata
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
public final class ProfilesViewModel_Factory implements Factory<ProfilesViewModel> {
  @Override
  public ProfilesViewModel get() {
    throw null;
  }
}
