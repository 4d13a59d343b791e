package io.fenvevo.service.vpn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the service component that injects FenveVoTileService's fields.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FenveVoTileService.class
)
public interface FenveVoTileService_GeneratedInjector {
  void injectTileService(FenveVoTileService tileService);
}
