/*
 * Holds the arguments of one screen composable call and replays that call when Compose invokes it
 * with a composer. screenIndex picks the target, and first and second are cast to that target's
 * two parameter types. changed is the call's original flag word. Each branch sets bit 0 of
 * changed, passes it through RecomposeScopeImplKt.updateChangedFlags and returns Unit.
 */
package screencontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.fenvevo.core.domain.model.EventType;
import io.fenvevo.core.ui.components.AppBackgroundKt;
import io.fenvevo.core.ui.theme.AppTheme;
import io.fenvevo.feature.apps.AppListItem;
import io.fenvevo.feature.apps.AppsScreenKt;
import io.fenvevo.feature.apps.AppsUiState;
import io.fenvevo.feature.home.HomeScreenKt;
import io.fenvevo.feature.home.HomeViewModel;
import io.fenvevo.feature.settings.BackupScreenKt;
import io.fenvevo.feature.settings.BackupViewModel;
import io.fenvevo.feature.settings.DataUsageScreenKt;
import io.fenvevo.feature.settings.DataUsageViewModel;
import io.fenvevo.feature.settings.LogScreenKt;
import io.fenvevo.feature.settings.LogViewModel;
import io.fenvevo.feature.settings.ProfilesScreenKt;
import io.fenvevo.feature.settings.ProfilesViewModel;
import io.fenvevo.feature.settings.SchedulesScreenKt;
import io.fenvevo.feature.settings.SchedulesViewModel;
import io.fenvevo.feature.settings.ThemesScreenKt;
import io.fenvevo.feature.settings.ThemesViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recompose callback that re-invokes one of several screen composables, selected by screenIndex. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the composable: 0 to 12 each have a branch, and any other value falls through to
     * ThemesRoute.
     */
    public final int screenIndex;
    /**
     * first and second must match the types the chosen branch casts to; for example index 8 needs
     * two Strings for StatRow, and a mismatch throws ClassCastException on invoke.
     */
    public final Object first;
    public final Object second;
    /**
     * Flag word captured from the original call and fed, with bit 0 set, into each replay; for
     * example 6 becomes 7 before updateChangedFlags.
     */
    public final int changed;

    public ScreenContentLambda(int changed, int screenIndex, Object first, Object second) {
        this.screenIndex = screenIndex;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch returns Unit.INSTANCE, the value a Kotlin Function2 returning Unit yields.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        int changed = this.changed;
        int screenIndex = this.screenIndex;
        // Compose passes the active Composer as the first argument.
        Composer composer = (Composer) composerArg;
        // Worked case: screenIndex 3 with first "wifi" and second a Function1 calls
        // AppsScreenKt.SearchField("wifi", second, composer, flags); screenIndex 99 calls
        // ThemesRoute with first as a Function0 and second as a ThemesViewModel.
        switch (screenIndex) {
            case 0: {
                // changed | 1 keeps a word that already has bit 0, such as 5, at 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppBackgroundKt.ScaffoldBackground((Modifier) first, (AppTheme) second, composer, flags);
                return unit;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppsScreenKt.AppRow((AppListItem) first, (Function3) second, composer, flags);
                return unit;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppsScreenKt.LoadedBody((AppsUiState.Loaded) first, (Function3) second, composer, flags);
                return unit;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppsScreenKt.SearchField((String) first, (Function1) second, composer, flags);
                return unit;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppsScreenKt.ProfileSelector((List) first, (Function1) second, composer, flags);
                return unit;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // This call and those in cases 6, 7, 10, 11, 12 and the default add a trailing 0
                // after the flags; cases 0 to 4, 8 and 9 pass only the flags.
                HomeScreenKt.HomeRoute((Function0) first, (HomeViewModel) second, composer, flags, 0);
                return unit;
            }
            case 6: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BackupScreenKt.BackupRoute((Function0) first, (BackupViewModel) second, composer, flags, 0);
                return unit;
            }
            case 7: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DataUsageScreenKt.DataUsageSection((Modifier) first, (DataUsageViewModel) second, composer, flags, 0);
                return unit;
            }
            case 8: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DataUsageScreenKt.StatRow((String) first, (String) second, composer, flags);
                return unit;
            }
            case 9: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LogScreenKt.FilterRow((EventType) first, (Function1) second, composer, flags);
                return unit;
            }
            case 10: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LogScreenKt.LogRoute((Function0) first, (LogViewModel) second, composer, flags, 0);
                return unit;
            }
            case 11: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ProfilesScreenKt.profilesRoute((Function0) first, (ProfilesViewModel) second, composer, flags, 0);
                return unit;
            }
            case 12: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SchedulesScreenKt.schedulesRoute((Function0) first, (SchedulesViewModel) second, composer, flags, 0);
                return unit;
            }
            // Indices above 12, and negative ones, land here.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ThemesScreenKt.ThemesRoute((Function0) first, (ThemesViewModel) second, composer, flags, 0);
                return unit;
            }
        }
    }
}
