/*
 * Replays one of two full screens inside Compose. classId 0 calls HomeScreen, and any other value
 * calls schedulesScreen, each with the captured state, callbacks and composer. The two
 * constructors reuse the same Object and Function fields for different arguments. So what a field
 * means depends on classId, and the casts in invoke must follow the constructor that set it.
 */
package io.fenvevo.feature.home;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.feature.settings.SchedulesScreenKt;
import io.fenvevo.feature.settings.SchedulesUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeScaffoldComposable implements Function2 {
    public final Object state;
    /**
     * Holds the SnackbarHostState for classId 0 and the three-argument schedules callback for
     * classId 1.
     */
    public final Object snackbarHostState;
    public final int changed;
    public final Function onPrimary;
    // 0: home screen, 1: schedules screen
    public final int classId;
    public final Function0 onBack;
    public final Function onSecondary;

    /**
     * In the home variant, onBack stores onStartRequested and onPrimary stores onStopRequested,
     * and invoke passes them to HomeScreen in that order.
     */
    public HomeScaffoldComposable(HomeUiState state, SnackbarHostState snackbarHostState, Function0 onStartRequested, Function0 onStopRequested, Function0 onOpenStability, int changed) {
        this.classId = 0;
        this.state = state;
        this.snackbarHostState = snackbarHostState;
        this.onBack = onStartRequested;
        this.onPrimary = onStopRequested;
        this.onSecondary = onOpenStability;
        this.changed = changed;
    }

    public HomeScaffoldComposable(SchedulesUiState state, Function0 onBack, Function3 threeArgCallback, Function2 twoArgCallback, Function1 oneArgCallback, int changed) {
        this.classId = 1;
        this.state = state;
        this.onBack = onBack;
        this.snackbarHostState = threeArgCallback;
        this.onPrimary = twoArgCallback;
        this.onSecondary = oneArgCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // changedArg is ignored; the stored changed value, with bit 0 set, goes through
                // updateChangedFlags and is passed to the screen.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 primary = (Function0)this.onPrimary;
                Function0 secondary = (Function0)this.onSecondary;
                HomeScreenKt.HomeScreen((HomeUiState)this.state, (SnackbarHostState)this.snackbarHostState, this.onBack, primary, secondary, composer, flags);
                return Unit.INSTANCE;
            }
            // Any classId other than 0, not just 1, renders the schedules screen.
            default: {
                Composer composer = (Composer)composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SchedulesScreenKt.schedulesScreen((SchedulesUiState)this.state, this.onBack, (Function3)this.snackbarHostState, (Function2)this.onPrimary, (Function1)this.onSecondary, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
