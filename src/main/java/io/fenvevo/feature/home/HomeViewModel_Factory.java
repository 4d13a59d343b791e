/*
 * Dagger Factory for HomeViewModel, marked with Dagger's scope, qualifier and metadata
 * annotations; get() is its only member.
 */
package io.fenvevo.feature.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  @Override
  public HomeViewModel get() {
    throw null;
  }
}
