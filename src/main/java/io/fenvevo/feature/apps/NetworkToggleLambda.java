/*
 * Adapts a one-argument Boolean switch callback to the three-argument toggle callback, adding the
 * row's package name and a network type picked by the variant.
 */
package io.fenvevo.feature.apps;

import io.fenvevo.core.domain.model.NetworkType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NetworkToggleLambda implements Function1 {
    public final int $variant;
    public final Function3 $onToggle;
    public final AppListItem $row;

    public NetworkToggleLambda(Function3 onToggle, AppListItem row, int variant) {
        this.$variant = variant;
        this.$onToggle = onToggle;
        this.$row = row;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean allowed = (Boolean) obj;
        // Unboxing throws NullPointerException on a null argument, before any callback runs.
        allowed.booleanValue();
        // Variant 0 sends NetworkType.WIFI; any other value, such as 1 or -1, sends
        // NetworkType.MOBILE.
        switch (this.$variant) {
            case 0:
                this.$onToggle.invoke(this.$row.getApp().getPackageName(), NetworkType.WIFI, allowed);
                return Unit.INSTANCE;
            default:
                this.$onToggle.invoke(this.$row.getApp().getPackageName(), NetworkType.MOBILE, allowed);
                return Unit.INSTANCE;
        }
    }
}
