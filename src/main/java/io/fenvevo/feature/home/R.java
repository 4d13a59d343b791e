package io.fenvevo.feature.home;

public final class R {
}
