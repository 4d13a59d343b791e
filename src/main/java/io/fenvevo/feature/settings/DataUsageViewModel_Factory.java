/*
 * Dagger Factory for DataUsageViewModel, marked with Dagger's scope, qualifier and metadata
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
public final class DataUsageViewModel_Factory implements Factory<DataUsageViewModel> {
  @Override
  public DataUsageViewModel get() {
    throw null;
  }
}
