/*
 * Kotlin Function0 that defers one of two stop routines on a FenveVoVpnService until invoke() is
 * called.
 */
package io.fenvevo.service.vpn;

import kotlin.jvm.functions.Function0;

public final class VpnServiceProvider implements Function0 {
    public final int kind;
    public final FenveVoVpnService service;

    public VpnServiceProvider(FenveVoVpnService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 runs completeRevokeStop. Any other value, such as 1 or -1, falls to completeStop.
        switch (this.kind) {
            case 0:
                return FenveVoVpnService.completeRevokeStop(this.service);
            default:
                return FenveVoVpnService.completeStop(this.service);
        }
    }
}
