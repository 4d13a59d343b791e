package io.fenvevo.service.vpn;

public final class R {
    public static final class drawable {
    }

    public static final class string {
    }
}
