package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for profilesScreen. Holds its list, its label and its six callbacks.
 */
public final class ProfilesScreenLambda implements Function2 {
    public final List items;
    public final String label;
    public final Function0 firstAction;
    public final Function1 firstHandler;
    public final Function2 pairHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function0 secondAction;
    public final int changedFlags;

    public ProfilesScreenLambda(List items, String label, Function0 firstAction, Function1 firstHandler, Function2 pairHandler, Function1 secondHandler, Function1 thirdHandler, Function0 secondAction, int changedFlags) {
        this.items = items;
        this.label = label;
        this.firstAction = firstAction;
        this.firstHandler = firstHandler;
        this.pairHandler = pairHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Bit 0 forces the restarted screen to run rather than skip. p2 is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        List list = this.items;
        Function2 function2 = this.pairHandler;
        // Three handlers share the Function1 type, so their order here must match profilesScreen's
        // parameters. A swap would compile and wire up the wrong callback.
        ProfilesScreenKt.profilesScreen(list, this.label, this.firstAction, this.firstHandler, function2, this.secondHandler, this.thirdHandler, this.secondAction, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
