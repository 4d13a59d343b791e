/*
 * Activity-component entry point that ActivityC implements; Hilt_MainActivity.inject casts its
 * component to this type and calls the method.
 */
package io.fenvevo.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
