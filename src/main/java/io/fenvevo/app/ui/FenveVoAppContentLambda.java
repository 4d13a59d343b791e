/*
 * Holds the start route, restart key, view model and changed bitmask from one FenveVoApp call so
 * that Compose can call it again on recomposition. invoke ignores the incoming flags argument and
 * always returns Unit.INSTANCE.
 */
package io.fenvevo.app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-invokes FenveVoApp with the arguments captured at construction.
 */
public final class FenveVoAppContentLambda implements Function2 {
    public final String startRoute;
    public final int restartKey;
    public final FenveVoAppViewModel viewModel;
    public final int changed;

    public FenveVoAppContentLambda(String startRoute, int restartKey, FenveVoAppViewModel viewModel, int changed) {
        this.startRoute = startRoute;
        this.restartKey = restartKey;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        // The lowest bit marks the re-run as forced.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The trailing 0 is passed as FenveVoApp's final int argument on every re-run, whatever
        // the original call passed.
        FenveVoAppKt.FenveVoApp(this.startRoute, this.restartKey, this.viewModel, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
