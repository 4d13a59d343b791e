package io.fenvevo.app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for FenveVoAppViewModel; it takes no constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FenveVoAppViewModel_Factory implements Factory<FenveVoAppViewModel> {

    @Override
    public final FenveVoAppViewModel get() {
        throw null;
    }
}
