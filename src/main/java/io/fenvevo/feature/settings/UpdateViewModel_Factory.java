/*
 * Dagger Factory for UpdateViewModel, marked with Dagger's scope, qualifier and metadata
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
public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  @Override
  public UpdateViewModel get() {
    throw null;
  }
}
