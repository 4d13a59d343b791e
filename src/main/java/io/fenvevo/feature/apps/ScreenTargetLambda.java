package io.fenvevo.feature.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.core.domain.model.AvailableUpdate;
import io.fenvevo.feature.home.HomeScreenKt;
import io.fenvevo.feature.stability.StabilityScreenKt;
import io.fenvevo.feature.stability.StabilityUiState;
import io.fenvevo.feature.stability.oem.OemGuidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables that take one argument. $target is cast to the type the selected
 * variant expects.
 */
public final class ScreenTargetLambda implements Function2 {
    public final int $changed;
    public final int $variant;
    public final Object $target;

    /**
     * The argument order is (changed, variant, target). A $target of the wrong type fails with
     * ClassCastException only when invoked.
     */
    public ScreenTargetLambda(int i, int i2, Object obj) {
        this.$variant = i2;
        this.$target = obj;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // 0 is AppsRoute, 1 UpdateAvailableCard, 2 HowItWorksCard and 3 ProtectionSummaryCard. Any
        // other value renders OemBlockView.
        switch (i) {
            case 0:
                num.getClass();
                AppsScreenKt.AppsRoute((AppsViewModel) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                HomeScreenKt.UpdateAvailableCard((AvailableUpdate) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                HomeScreenKt.HowItWorksCard((Function0) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                StabilityScreenKt.ProtectionSummaryCard((StabilityUiState) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                StabilityScreenKt.OemBlockView((OemGuidance.OemBlock) this.$target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
