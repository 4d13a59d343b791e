/*
 * Dagger factory for StabilityViewModel. Its only constructor takes no arguments, so the generated
 * component can create it without wiring in any dependencies.
 */
package io.fenvevo.feature.stability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StabilityViewModel_Factory implements Factory<StabilityViewModel> {

    public StabilityViewModel_Factory() {
        super();
    }

    @Override()
    public final StabilityViewModel get() {
        throw null;
    }
}
