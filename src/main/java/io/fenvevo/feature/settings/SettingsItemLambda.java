/*
 * Replays resultText with the text, highlight flag and the two flag words captured at its original
 * call, so Compose can restart that composable on its own.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for resultText.
public final class SettingsItemLambda implements Function2 {
    public final boolean highlighted;
    public final String text;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order differs from the field order: text comes first, then highlighted,
     * matching resultText.
     */
    public SettingsItemLambda(String text, boolean highlighted, int changed, int defaults) {
        this.highlighted = highlighted;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // defaults is passed through unchanged. changed gets its lowest bit forced on, and
        // changedArg is ignored.
        SettingsScreenKt.resultText(this.text, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
