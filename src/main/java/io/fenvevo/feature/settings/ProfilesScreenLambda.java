/*
 * Compose calls invoke with a Composer when the screen's scope is invalidated, and invoke reruns
 * profilesScreen with the list, message and callbacks captured at the first call.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for profilesScreen. Holds its list, its message and its six callbacks.
 */
public final class ProfilesScreenLambda implements Function2 {
    public final List profiles;
    public final String message;
    public final Function0 onBack;
    public final Function1 onCreate;
    /**
     * onRename takes two arguments, unlike onCreate, onUse and onDelete, which take one.
     */
    public final Function2 onRename;
    public final Function1 onUse;
    public final Function1 onDelete;
    public final Function0 onDismissMessage;
    /**
     * Mask from the original call. It is reused unchanged on each restart apart from the bit that
     * invoke ORs in.
     */
    public final int changedFlags;

    public ProfilesScreenLambda(List profiles, String message, Function0 onBack, Function1 onCreate, Function2 onRename, Function1 onUse, Function1 onDelete, Function0 onDismissMessage, int changedFlags) {
        this.profiles = profiles;
        this.message = message;
        this.onBack = onBack;
        this.onCreate = onCreate;
        this.onRename = onRename;
        this.onUse = onUse;
        this.onDelete = onDelete;
        this.onDismissMessage = onDismissMessage;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Bit 0 forces the restarted screen to run rather than skip. p2 is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order here must match profilesScreen's parameter list, which follows the
        // constructor's order.
        ProfilesScreenKt.profilesScreen(this.profiles, this.message, this.onBack, this.onCreate, this.onRename, this.onUse, this.onDelete, this.onDismissMessage, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
