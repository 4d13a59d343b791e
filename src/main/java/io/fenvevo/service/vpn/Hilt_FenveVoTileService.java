/*
 * Lazily builds one Hilt service component for the tile service, then injects FenveVoTileService
 * through FenveVoTileService_GeneratedInjector in onCreate. Injection runs before
 * TileService.onCreate, so injected fields are set by the time the base class starts.
 */
package io.fenvevo.service.vpn;

import android.service.quicksettings.TileService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FenveVoTileService extends TileService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile read skips locking once the manager exists. The second check inside the lock
    // stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final void onCreate() {
    // The flag makes injection happen at most once per instance.
    if (!injected) {
      injected = true;
      ((FenveVoTileService_GeneratedInjector) generatedComponent()).injectTileService(UnsafeCasts.<FenveVoTileService>unsafeCast(this));
    }
    super.onCreate();
  }
}
