/*
 * Singleton-component entry point that the root component implements; the application base class
 * casts its component to this type and calls the method to inject itself.
 */
package io.fenvevo.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = FenveVoApplication.class)
@GeneratedEntryPoint
public interface FenveVoApplication_GeneratedInjector {
    void injectFenveVoApplication(FenveVoApplication fenveVoApplication);
}
