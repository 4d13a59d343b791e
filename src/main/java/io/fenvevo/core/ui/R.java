package io.fenvevo.core.ui;

public final class R {

    public static final class drawable {
    }
}
