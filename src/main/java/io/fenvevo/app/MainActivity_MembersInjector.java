/*
 * Members injector for MainActivity whose injectMembers body is empty, so calling it assigns
 * nothing.
 */
package io.fenvevo.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    @Override
    public void injectMembers(MainActivity instance) {
    }
}
