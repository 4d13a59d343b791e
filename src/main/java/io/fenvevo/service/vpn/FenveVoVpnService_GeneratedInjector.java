package io.fenvevo.service.vpn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the service component that injects FenveVoVpnService's fields.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FenveVoVpnService.class
)
public interface FenveVoVpnService_GeneratedInjector {
  void injectVpnService(FenveVoVpnService vpnService);
}
