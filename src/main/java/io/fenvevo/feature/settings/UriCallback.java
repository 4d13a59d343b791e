/*
 * Forwards a picked Uri to the wrapped callback. Every variant does the same thing: it passes a
 * non-null Uri on, ignores null, and always returns Unit.
 */
package io.fenvevo.feature.settings;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriCallback
implements Function1 {
    public final int variant;
    public final Function1 callback;

    public UriCallback(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        int id = this.variant;
        // The cast runs before the switch, so a non-Uri argument throws ClassCastException
        // whatever the variant, while null passes the cast.
        Uri uri = (Uri)arg;
        switch (id) {
            case 0: {
                if (uri != null) {
                    callback.invoke(uri);
                }
                return unit;
            }
            case 1: {
                if (uri != null) {
                    callback.invoke(uri);
                }
                return unit;
            }
            default: {
                if (uri != null) {
                    callback.invoke(uri);
                }
                return unit;
            }
        }
    }
}
