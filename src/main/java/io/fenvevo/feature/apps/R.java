package io.fenvevo.feature.apps;

public final class R {
}
