/*
 * Replays one of eight argument-less composables from the apps, settings, backup and stability
 * screens, chosen by an integer variant. invoke casts its first argument to a Composer, ignores
 * the second, and hands the chosen composable the captured changed mask with its lowest bit set.
 */
package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.feature.settings.BackupScreenKt;
import io.fenvevo.feature.settings.SettingsScreenKt;
import io.fenvevo.feature.stability.StabilityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int $changed;
    public final int $variant;

    /**
     * changed comes before variant and both are ints, so swapping them still compiles but picks
     * another screen: (0, 3) shows BackupScreenKt.InfoCard, while (3, 0) shows LoadingBody with
     * mask 3.
     */
    public ScreenContentLambda(int changed, int variant) {
        this.$variant = variant;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit.INSTANCE is read once and returned from every branch.
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        // Variants 0 to 7 each map to one composable. Any other value, negative ones included,
        // falls to StabilityScreenKt.WhyVpnCard, the stability InfoCard that takes no arguments.
        switch (this.$variant) {
            case 0:
                // Each branch builds flags the same way: $changed | 1 sets the lowest bit, so a
                // mask of 6 becomes 7, before updateChangedFlags.
                AppsScreenKt.LoadingBody(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            case 1:
                AppsScreenKt.SystemChip(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            case 2:
                AppsScreenKt.PerNetworkNote(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            case 3:
                BackupScreenKt.InfoCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            case 4: {
                SettingsScreenKt.faqCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            }
            case 5: {
                SettingsScreenKt.aboutCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            }
            case 6: {
                SettingsScreenKt.spreadTheWordCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            }
            // Case 7 and the default call the same card, so variant 7 behaves like any
            // out-of-range variant.
            case 7:
                StabilityScreenKt.WhyVpnCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            default:
                StabilityScreenKt.WhyVpnCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
        }
    }
}
