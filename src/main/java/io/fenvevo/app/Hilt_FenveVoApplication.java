/*
 * Base class for the application that owns the singleton component and injects the application
 * into it once, during onCreate. A component manager wraps a supplier that builds the root
 * component around an application-context module. hiltInternalInject casts that component to the
 * application injector and calls it, with a flag guarding against repeat calls.
 */
package io.fenvevo.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FenveVoApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The manager calls this supplier when the component is first requested and keeps the result,
     * so the context module wraps this application instance.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public Object get() {
            ApplicationContextModule module = new ApplicationContextModule(Hilt_FenveVoApplication.this);
            return new DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl(module, 0);
        }
    });
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FenveVoApplication_GeneratedInjector) generatedComponent()).injectFenveVoApplication((FenveVoApplication) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Injecting before super.onCreate means fields are already set when a subclass's code after
     * its own super.onCreate call runs.
     */
    @Override // android.app.Application
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }
}
