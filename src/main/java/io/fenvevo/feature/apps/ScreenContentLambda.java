package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.feature.settings.BackupScreenKt;
import io.fenvevo.feature.settings.SettingsScreenKt;
import io.fenvevo.feature.stability.StabilityScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes one of nine composables with no parameters, chosen by $variant.
 */
public final class ScreenContentLambda implements Function2 {
    public final int $changed;
    public final int $variant;

    /**
     * The argument order is (changed, variant), the reverse of the field order.
     */
    public ScreenContentLambda(int i, int i2) {
        this.$variant = i2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.$changed;
        int i2 = this.$variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Variants 0 to 7 each map to one composable. Any other value, negative ones included,
        // falls to StabilityScreenKt.WhyVpnCard, the stability InfoCard that takes no arguments.
        switch (i2) {
            case 0:
                // Unboxing throws NullPointerException if the Integer argument is null.
                num.intValue();
                // Setting bit 0 forces the re-invoked composable to recompose instead of skipping,
                // e.g. a changed value of 4 becomes 5 before the update.
                AppsScreenKt.LoadingBody(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                num.intValue();
                AppsScreenKt.SystemChip(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 2:
                num.intValue();
                AppsScreenKt.PerNetworkNote(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 3:
                num.intValue();
                BackupScreenKt.InfoCard(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 4: {
                num.intValue();
                List items = SettingsScreenKt.faqItems;
                SettingsScreenKt.faqCard(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 5: {
                num.intValue();
                List items = SettingsScreenKt.faqItems;
                SettingsScreenKt.aboutCard(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 6: {
                num.intValue();
                List items = SettingsScreenKt.faqItems;
                SettingsScreenKt.spreadTheWordCard(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 7:
                num.intValue();
                StabilityScreenKt.WhyVpnCard(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                // Throws NullPointerException on a null Integer, the same as the unboxing in the
                // other branches.
                num.getClass();
                StabilityScreenKt.WhyVpnCard(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
