package io.fenvevo.core.domain.model

/** A card of the stability checklist that the user can dismiss. */
enum class StabilityChecklistItem {
    Battery,
    Notifications,
    AlwaysOnVpn,
    Oem,
}
