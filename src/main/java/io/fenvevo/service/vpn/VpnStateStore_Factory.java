/*
 * Dagger factory for VpnStateStore with no dependency providers. Its get() always throws instead
 * of returning an instance.
 */
package io.fenvevo.service.vpn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnStateStore_Factory implements Factory<VpnStateStore> {
  @Override
  public final VpnStateStore get() {
    throw new NullPointerException();
  }
}
