/*
 * Gives the VPN service a lazily created Hilt service component and injects FenveVoVpnService
 * through FenveVoVpnService_GeneratedInjector. Injection happens in onCreate, before
 * VpnService.onCreate runs.
 */
package io.fenvevo.service.vpn;

import android.net.VpnService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FenveVoVpnService extends VpnService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * This hook is public and non-final, so a subclass may supply its own manager.
   * componentManager() calls it at most once per instance.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The injected flag makes repeat calls no-ops.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FenveVoVpnService_GeneratedInjector) generatedComponent()).injectVpnService(UnsafeCasts.<FenveVoVpnService>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
