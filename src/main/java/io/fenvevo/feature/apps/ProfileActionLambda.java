/*
 * Zero-argument click callback bound to one Profile: invoke passes either the profile's id or the
 * profile itself to a one-argument callback, as chosen by a variant fixed at construction.
 */
package io.fenvevo.feature.apps;

import io.fenvevo.core.domain.model.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileActionLambda implements Function0 {
    public final int $variant;
    public final Function1 $callback;
    public final Profile $profile;

    /**
     * Fixes variant 0, so the callback fires only for an inactive profile.
     */
    public ProfileActionLambda(Profile profile, Function1 callback) {
        this.$variant = 0;
        this.$profile = profile;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // An active profile is skipped and the callback never runs.
                if (!this.$profile.isActive()) {
                    this.$callback.invoke(this.$profile.getId());
                }
                return Unit.INSTANCE;
            // Variant 1 and every value other than 0 or 2 pass the id with no check of the active
            // state.
            case 1:
                this.$callback.invoke(this.$profile.getId());
                return Unit.INSTANCE;
            case 2:
                // Only variant 2 passes the Profile object instead of its id, so its callback must
                // accept a Profile.
                this.$callback.invoke(this.$profile);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$profile.getId());
                return Unit.INSTANCE;
        }
    }

    public ProfileActionLambda(Function1 callback, Profile profile, int variant) {
        this.$variant = variant;
        this.$callback = callback;
        this.$profile = profile;
    }
}
