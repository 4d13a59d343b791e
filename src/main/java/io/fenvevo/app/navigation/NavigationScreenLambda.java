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
     * The three Object slots hold the target's arguments in a different order per kind, so each
     * case casts them differently.
     */
    public final Object label;
    public final Object viewModel;
    public final Object changedFlags;
    public final int changed;

    public NavigationScreenLambda(Object label, Object viewModel, Object changedFlags, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    /**
     * Used only for AppIcon: viewModel is the name string, changedFlags the modifier, label the
     * painter.
     */
    public NavigationScreenLambda(String viewModel, Modifier changedFlags, Painter label, int changed) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.label = label;
        this.changed = changed;
    }

    /**
     * Used only for renameDialog: viewModel is the text, label the callback taking one argument,
     * changedFlags the dismiss action.
     */
    public NavigationScreenLambda(String viewModel, Function1 label, Function0 changedFlags, int changed) {
        this.kind = 4;
        this.viewModel = viewModel;
        this.label = label;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        Integer num = (Integer) p1;
        int flags;
        switch (kind) {
            case 0:
                num.intValue();
                // Setting the lowest bit of the saved flags marks this restarted call as forced,
                // so the composable re-runs with its captured arguments.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FenveVoNavHostKt.FenveVoNavHost((NavHostController) this.label, (String) this.viewModel, (Modifier) this.changedFlags, composer, flags);
                break;
            case 1:
                num.intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppIconKt.AppIcon((String) this.viewModel, (Modifier) this.changedFlags, (Painter) this.label, composer, flags);
                break;
            case 2:
                num.intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppsScreenKt.InfoRow((ImageVector) this.label, (String) this.viewModel, (String) this.changedFlags, composer, flags);
                break;
            case 3:
                num.intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeScreenKt.VpnStatusCard((VpnRuntimeState) this.label, (Function0) this.viewModel, (Function0) this.changedFlags, composer, flags);
                break;
            case 4:
                num.intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfilesScreenKt.renameDialog((String) this.viewModel, (Function1) this.label, (Function0) this.changedFlags, composer, flags);
                break;
            case 5:
                num.intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SchedulesScreenKt.NewScheduleDialog((List) this.label, (Function3) this.viewModel, (Function0) this.changedFlags, composer, flags);
                break;
            // Any kind outside 0 to 5, including negative values, reaches this branch.
            default:
                num.intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ThemesScreenKt.ThemesScreen((AppTheme) this.label, (Function0) this.viewModel, (Function1) this.changedFlags, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
