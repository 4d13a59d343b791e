/*
 * Lets Compose re-run one of seven composables when its recompose scope is invalidated. A
 * constructor captures three arguments, a changed bitmask and a kind. invoke casts the captured
 * objects back to the parameter types of the chosen composable and calls it with the supplied
 * Composer. The slots are positional, not typed, so each branch reads first, second and third in
 * the order its target expects, and that order differs between branches. The two typed
 * constructors fill the slots for kinds 1 and 4 in the order those branches read them; other kinds
 * use the general constructor, where the caller must match the cast order.
 */
package io.fenvevo.app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavHostController;

import io.fenvevo.core.domain.model.VpnRuntimeState;
import io.fenvevo.core.ui.theme.AppTheme;
import io.fenvevo.feature.apps.AppIconKt;
import io.fenvevo.feature.apps.AppsScreenKt;
import io.fenvevo.feature.home.HomeScreenKt;
import io.fenvevo.feature.settings.ProfilesScreenKt;
import io.fenvevo.feature.settings.SchedulesScreenKt;
import io.fenvevo.feature.settings.ThemesScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition callback shared by several composables; kind selects which one is re-invoked.
public final class NavigationScreenLambda implements Function2 {
    /**
     * Selects which composable invoke re-runs: 0 to 5 pick a fixed target, and any other value
     * falls to ThemesScreen.
     */
    public final int kind;
    /**
     * Untyped argument slots; a wrong type only fails as a ClassCastException when invoke runs,
     * not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed bitmask from the original call; invoke ORs in bit 0 and passes the result through
     * updateChangedFlags to the callee.
     */
    public final int changed;

    public NavigationScreenLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Used only for AppIcon: second is the package name, third the modifier, first the
     * placeholder.
     */
    public NavigationScreenLambda(String packageName, Modifier modifier, Painter placeholder, int changed) {
        this.kind = 1;
        this.second = packageName;
        this.third = modifier;
        this.first = placeholder;
        this.changed = changed;
    }

    /**
     * Used only for renameDialog: second is the text, first the callback taking one argument,
     * third the dismiss action.
     */
    public NavigationScreenLambda(String currentName, Function1 onConfirm, Function0 onDismiss, int changed) {
        this.kind = 4;
        this.second = currentName;
        this.first = onConfirm;
        this.third = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags;
        switch (this.kind) {
            case 0:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For kind 0, first must be a NavHostController, second a String and third a
                // Modifier.
                FenveVoNavHostKt.FenveVoNavHost((NavHostController) this.first, (String) this.second, (Modifier) this.third, composer, flags);
                break;
            case 1:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppIconKt.AppIcon((String) this.second, (Modifier) this.third, (Painter) this.first, composer, flags);
                break;
            case 2:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppsScreenKt.InfoRow((ImageVector) this.first, (String) this.second, (String) this.third, composer, flags);
                break;
            case 3:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeScreenKt.VpnStatusCard((VpnRuntimeState) this.first, (Function0) this.second, (Function0) this.third, composer, flags);
                break;
            case 4:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfilesScreenKt.renameDialog((String) this.second, (Function1) this.first, (Function0) this.third, composer, flags);
                break;
            case 5:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 5 reads first as a List and second as a three-argument callback, unlike
                // kind 4, which reads first as the callback.
                SchedulesScreenKt.NewScheduleDialog((List) this.first, (Function3) this.second, (Function0) this.third, composer, flags);
                break;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any unmatched kind, including negatives, lands here, so a mistyped kind shows up
                // as a cast failure on first rather than being skipped.
                ThemesScreenKt.ThemesScreen((AppTheme) this.first, (Function0) this.second, (Function1) this.third, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
