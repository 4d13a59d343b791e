package io.fenvevo.feature.settings;

public final class R {
}
