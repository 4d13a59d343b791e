package io.fenvevo.app;

public final class BuildConfig {
}
