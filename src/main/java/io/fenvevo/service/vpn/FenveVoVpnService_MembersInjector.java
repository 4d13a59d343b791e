package io.fenvevo.service.vpn;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for FenveVoVpnService; it declares no members to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class FenveVoVpnService_MembersInjector implements MembersInjector<FenveVoVpnService> {
  @Override
  public void injectMembers(FenveVoVpnService instance) {
  }
}
