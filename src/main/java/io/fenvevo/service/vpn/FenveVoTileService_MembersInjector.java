package io.fenvevo.service.vpn;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for FenveVoTileService; it declares no members to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class FenveVoTileService_MembersInjector implements MembersInjector<FenveVoTileService> {
  @Override
  public void injectMembers(FenveVoTileService instance) {
  }
}
