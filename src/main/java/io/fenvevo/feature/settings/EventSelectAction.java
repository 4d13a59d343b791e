/*
 * Click handler that passes one fixed selection to onSelect, chosen by the variant set at
 * construction. Variants 0 to 3 pass an event-type filter, with 0 passing null, and variants 4 and
 * above pass a stability checklist item. onSelect therefore receives values of different types
 * depending on which handler was built.
 */
package io.fenvevo.feature.settings;

import io.fenvevo.core.domain.model.EventType;
import io.fenvevo.core.domain.model.StabilityChecklistItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventSelectAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;

    public EventSelectAction(int variant, Function1 onSelect) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 onSelect = this.onSelect;
        switch (this.variant) {
            case 0: {
                // Null is passed here instead of an event type, so onSelect must accept null.
                onSelect.invoke(null);
                return unit;
            }
            case 1: {
                onSelect.invoke(EventType.RULE_CHANGED);
                return unit;
            }
            case 2: {
                onSelect.invoke(EventType.PROFILE_SWITCHED);
                return unit;
            }
            case 3: {
                onSelect.invoke(EventType.PROTECTION);
                return unit;
            }
            // Variants 4 and 5 both select Battery, 6 and 7 select Notifications, and 8 and 9
            // select AlwaysOnVpn.
            case 4:
                onSelect.invoke(StabilityChecklistItem.Battery);
                return unit;
            case 5:
                onSelect.invoke(StabilityChecklistItem.Battery);
                return unit;
            case 6:
                onSelect.invoke(StabilityChecklistItem.Notifications);
                return unit;
            case 7:
                onSelect.invoke(StabilityChecklistItem.Notifications);
                return unit;
            case 8:
                onSelect.invoke(StabilityChecklistItem.AlwaysOnVpn);
                return unit;
            case 9:
                onSelect.invoke(StabilityChecklistItem.AlwaysOnVpn);
                return unit;
            case 10:
                onSelect.invoke(StabilityChecklistItem.Oem);
                return unit;
            // Variant 10 and any higher or negative value fall through to Oem.
            default:
                onSelect.invoke(StabilityChecklistItem.Oem);
                return unit;
        }
    }
}
