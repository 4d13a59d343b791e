/*
 * Dagger factory for VpnControllerImpl that holds no dependency providers. Every get() call ends
 * in an exception rather than returning an instance.
 */
package io.fenvevo.service.vpn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnControllerImpl_Factory implements Factory<VpnControllerImpl> {
  @Override
  public final VpnControllerImpl get() {
    throw new NullPointerException();
  }
}
