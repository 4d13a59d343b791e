/*
 * Members injector for FenveVoApplication whose injectMembers body is empty, so calling it sets no
 * fields.
 */
package io.fenvevo.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FenveVoApplication_MembersInjector implements MembersInjector<FenveVoApplication> {
    @Override
    public void injectMembers(FenveVoApplication instance) {
    }
}
