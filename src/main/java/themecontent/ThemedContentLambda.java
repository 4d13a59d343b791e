/*
 * Stores the dark-mode and AMOLED switches, the chosen AppTheme, the content lambda and the
 * original flag word of one FenveVoTheme call; invoke replays that call with the composer Compose
 * passes in.
 */
package themecontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import io.fenvevo.core.ui.theme.AppTheme;
import io.fenvevo.core.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-invokes the app theme composable. */
public final class ThemedContentLambda implements Function2 {
    public final boolean darkTheme;
    public final boolean amoled;
    public final AppTheme appTheme;
    public final ComposableLambda content;
    public final int changed;

    public ThemedContentLambda(boolean darkTheme, boolean amoled, AppTheme appTheme, ComposableLambda content, int changed) {
        this.darkTheme = darkTheme;
        this.amoled = amoled;
        this.appTheme = appTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 of the captured flag word before updateChangedFlags, so for example 4 becomes
        // 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The content is stored as a ComposableLambda and cast to Function2, the type FenveVoTheme
        // takes for its content parameter.
        ThemeKt.FenveVoTheme(this.darkTheme, this.amoled, this.appTheme, (Function2) this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
