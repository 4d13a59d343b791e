package io.fenvevo.feature.stability;

public final class R {}
