/*
 * Dagger factory for the SystemSignals binding declared by StabilityModule. It has no fields, so
 * Dagger creates it without passing in dependencies.
 */
package io.fenvevo.feature.stability.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.fenvevo.feature.stability.SystemSignals;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StabilityModule_ProvideSystemSignalsFactory implements Factory<SystemSignals> {

    @Override()
    public final SystemSignals get() {
        throw null;
    }
}
