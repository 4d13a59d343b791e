package themecontent;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import io.fenvevo.core.ui.theme.AppTheme;
import io.fenvevo.core.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-invokes the app theme composable. */
public final class ThemedContentLambda implements Function2 {
    /**
     * Holds the arguments of the original theme call, so that a recomposition repeats it with the
     * same values.
     */
    public final boolean darkTheme;
    public final boolean dynamicColor;
    public final AppTheme appTheme;
    public final ComposableLambda content;
    public final int changed;

    public ThemedContentLambda(boolean darkTheme, boolean dynamicColor, AppTheme appTheme, ComposableLambda content, int changed) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.appTheme = appTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        ColorScheme colorScheme = ThemeKt.DefaultColorScheme;
        // As in the other restart lambdas, the low bit forces recomposition, and
        // updateChangedFlags adapts the other bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean darkTheme = this.darkTheme;
        boolean dynamicColor = this.dynamicColor;
        AppTheme appTheme = this.appTheme;
        ComposableLambda content = this.content;
        // The composable receives the current composer, not the one from the first composition.
        ThemeKt.FenveVoTheme(darkTheme, dynamicColor, appTheme, (Function2) content, composer, flags);
        return Unit.INSTANCE;
    }
}
