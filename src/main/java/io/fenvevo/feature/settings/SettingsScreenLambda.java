/*
 * One restart block shared by seven composables from the backup, profiles, schedules and stability
 * screens, with variant picking which one invoke calls again. Each holds a subject plus three more
 * values in untyped fields, and each case casts them back to its composable's parameter types
 * before passing the Composer from p1 and the adjusted mask. The three constructors differ in
 * parameter order and types, so a caller picks the one whose order matches how its values map onto
 * second, third and fourth.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.fenvevo.feature.stability.AlwaysOnVpnCardState;
import io.fenvevo.feature.stability.BatteryCardState;
import io.fenvevo.feature.stability.NotificationCardState;
import io.fenvevo.feature.stability.StabilityScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenLambda implements Function2 {
    // Selects which composable is called again on recomposition.
    public final int variant;
    /**
     * The first argument of every callee, which is a String, a List or a card state object
     * depending on variant.
     */
    public final Object subject;
    public final Object second;
    public final Object third;
    /**
     * A Function0 in cases 0, 3, 4, 5 and default, a Function1 in case 1, and a List in case 2.
     */
    public final Object fourth;
    public final int changedFlags;

    /**
     * Values go into subject, second, third and fourth in parameter order, and the caller supplies
     * the variant.
     */
    public SettingsScreenLambda(Object subject, Object second, Object third, Function fourth, int changedFlags, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fills the same fields as the first constructor but takes fourth before second and third. The
     * variant still comes from the caller.
     */
    public SettingsScreenLambda(Object subject, Function0 fourth, Function second, Function third, int changedFlags, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Always variant 2, for scheduleListCard: the two lists go to subject and fourth, the
     * two-argument callback goes to third, and the one-argument callback goes to second.
     */
    public SettingsScreenLambda(List subject, List fourth, Function2 third, Function1 second, int changedFlags) {
        this.variant = 2;
        this.subject = subject;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // Bit 0 of the changed mask forces the restarted call to run instead of skipping.
                // updateChangedFlags turns the captured mask into one valid for a restart. The
                // caller's mask in p2 is ignored, but the stored one is passed.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // BackupScreen takes fourth before second and third, so the field order does not
                // match the call order.
                BackupScreenKt.BackupScreen((String) this.subject, (Function0) this.fourth, (Function1) this.second, (Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfilesScreenKt.profileListCard((List) this.subject, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // scheduleListCard receives the lists first (subject, then fourth) and the
                // callbacks after them (third, then second).
                SchedulesScreenKt.scheduleListCard((List) this.subject, (List) this.fourth, (Function2) this.third, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StabilityScreenKt.BatteryCard((BatteryCardState) this.subject, (Function0) this.fourth, (Function0) this.second, (Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StabilityScreenKt.NotificationsCard((NotificationCardState) this.subject, (Function0) this.fourth, (Function0) this.second, (Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // DoneCard is the only case that reads second and third as Strings, with fourth as
                // its single callback, passed last.
                StabilityScreenKt.DoneCard((String) this.subject, (String) this.second, (String) this.third, (Function0) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            // Variant 6 and any value outside 0 to 5 rerun AlwaysOnVpnCard.
            default: {
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StabilityScreenKt.AlwaysOnVpnCard((AlwaysOnVpnCardState) this.subject, (Function0) this.fourth, (Function0) this.second, (Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
