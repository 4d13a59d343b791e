package io.fenvevo.app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-invokes FenveVoApp with the arguments captured at construction.
 */
public final class FenveVoAppContentLambda implements Function2 {
    /**
     * The String passed first to FenveVoApp, and label the int passed second.
     */
    public final String changedFlags;
    public final int label;
    public final FenveVoAppViewModel viewModel;
    public final int changed;

    public FenveVoAppContentLambda(String changedFlags, int label, FenveVoAppViewModel viewModel, int changed) {
        this.changedFlags = changedFlags;
        this.label = label;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int flags;
        String str;
        int label;
        FenveVoAppViewModel viewModel;
        Composer composer;
        composer = (Composer)p0;
        ((Integer)p1).intValue();
        // The lowest bit marks the re-run as forced; the Integer read above is ignored.
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        str = this.changedFlags;
        label = this.label;
        viewModel = this.viewModel;
        FenveVoAppKt.FenveVoApp(str, label, viewModel, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
