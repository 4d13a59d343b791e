package io.fenvevo.core.data;

public final class R {
}
