package io.fenvevo.feature.apps;

import io.fenvevo.core.domain.model.NetworkType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Adapts a switch change into the three-argument toggle callback for one app row.
 */
public final class NetworkToggleLambda implements Function1 {
    public final int $variant;
    public final Function3 $onToggle;
    public final AppListItem $row;

    public NetworkToggleLambda(Function3 function3, AppListItem appListItem, int i) {
        this.$variant = i;
        this.$onToggle = function3;
        this.$row = appListItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$variant;
        Boolean bool = (Boolean) obj;
        // Unboxing throws NullPointerException on null, so the callback never receives a null
        // Boolean.
        bool.booleanValue();
        // Variant 0 toggles WIFI and any other value toggles MOBILE. Both use the row's package
        // name.
        switch (i) {
            case 0:
                this.$onToggle.invoke(this.$row.getApp().getPackageName(), NetworkType.WIFI, bool);
                return Unit.INSTANCE;
            default:
                this.$onToggle.invoke(this.$row.getApp().getPackageName(), NetworkType.MOBILE, bool);
                return Unit.INSTANCE;
        }
    }
}
