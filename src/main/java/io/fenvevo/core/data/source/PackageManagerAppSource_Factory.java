/*
 * Dagger Factory for PackageManagerAppSource, marked with Dagger's scope, qualifier and generated
 * annotations, with unchecked, raw, cast and deprecation warnings suppressed.
 */
package io.fenvevo.core.data.source;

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
    "deprecation"
})
public final class PackageManagerAppSource_Factory implements Factory<PackageManagerAppSource> {
  @Override
  public PackageManagerAppSource get() {
    throw null;
  }
}
