/*
 * Holds the user-visible strings for the stability screens as compile-time constants, grouped by
 * card (battery, notifications, always-on VPN and manufacturer guidance), plus the headers and
 * disclosures. Because they are const, the values are inlined wherever they are used.
 */
package io.fenvevo.feature.stability

/**
 * String catalog for the Stability Hub.
 */
object StabilityCopy {
    // ── Hub / entry / about headers ──────────────────────────────────────────
    const val ENTRY_TITLE = "Stability"
    const val HUB_TITLE = "Keep FenveVo running reliably"
    const val ABOUT_TITLE = "About stability"

    // ── Coaching subtitles ───────────────────────────────────────────────────
    const val ENTRY_SUBTITLE = "Some phones stop apps from running in the background. Here's how to keep FenveVo reliable."
    const val HUB_SUBTITLE = "These steps help Android's battery saver keep FenveVo listening. Everything stays on your device."

    // ── Battery card ─────────────────────────────────────────────────────────
    const val BATTERY_CARD_TITLE = "Battery"
    const val BATTERY_UNLOCK_BUTTON = "Unlock background running"
    const val BATTERY_UNLOCKED_DONE = "Battery unlocked"
    /**
     * The + concatenation is folded at compile time, so the value stays const. Any piece added
     * here must also be a literal or another const.
     */
    const val BATTERY_FALLBACK_NOTE =
        "We couldn't verify automatically. Open your battery settings to confirm." +
            " Everything stays on your device."
    const val BATTERY_FOOTNOTE = "Do this first — it prevents background restrictions."

    // ── Notification card copy ───────────────────────────────────────────────
    const val NOTIF_CARD_TITLE = "Notifications"
    const val NOTIF_SUBTITLE =
        "Show new messages on your device from these apps so you see them even when away."
    const val NOTIF_ENABLE_BUTTON = "Enable message notifications"
    const val NOTIF_NOT_NOW_BUTTON = "Not now"
    const val NOTIF_REOPEN_BUTTONS = "Set up message notifications"
    const val NOTIF_DONE = "Message notifications enabled"
    const val NOTIF_ALL_ENABLED = "All enabled apps have message notifications."
    /**
     * Ends with a dash and no full stop, unlike its neighbours.
     */
    const val NOTIF_OFFENDERS_NOTE = "Some apps still have message notifications off —"
    /**
     * Like the battery fallback note, this appends "Everything stays on your device." as a
     * separate piece, and that sentence also closes several other strings.
     */
    const val NOTIF_FALLBACK_NOTE =
        "We couldn't verify automatically. Open notification settings to confirm." +
            " Everything stays on your device."

    // ── Always-On VPN copy ───────────────────────────────────────────────────
    const val AOV_CARD_TITLE = "Always-On VPN"
    /**
     * Each continued piece starts with a space. Edits must keep those spaces, or the words run
     * together.
     */
    const val AOV_SUBTITLE =
        "If your VPN stops, your connection can move to a less-private path" +
            " instead of blocking. Setting FenveVo as your always-on VPN means" +
            " a dropped VPN stays dropped until traffic is protected again —" +
            " the 'block non-VPN traffic' option blocks non-protected connections" +
            " (including your hotspot and cellular) until the VPN is back. Your" +
            " VPN settings stay on your device."
    const val AOV_BUTTON = "Set FenveVo as always-on VPN"
    /**
     * Same text as OEM_SKIP_BUTTON and the skip labels in ComposableSingletons, which use their
     * own literals instead of this constant.
     */
    const val AOV_SKIP = "Skip"
    const val AOV_DONE = "Set as always-on VPN"
    const val AOV_WARNING = "FenveVo is not set as your always-on VPN"

    // ── OEM guidance copy ────────────────────────────────────────────────────
    const val OEM_CARD_TITLE = "Manufacturer tweaks"
    const val OEM_OPEN_BUTTON = "Open handset background settings"
    const val OEM_FALLBACK_BUTTON = "Open app details"
    const val OEM_SKIP_BUTTON = "Skip"
    /**
     * Points to Settings > Apps, as OEM_FALLBACK_TOAST does.
     */
    const val OEM_NOTE_BEST_EFFORT =
        "Some manufacturer shortcuts may not be available — open Settings > Apps if so."
    const val OEM_GENERIC_DESCRIPTION =
        "FenveVo uses a foreground service to stay running in the background. To prevent" +
            " your phone from stopping it, you may need to allow background activity" +
            " in your manufacturer's Settings."
    const val OEM_FALLBACK_TOAST = "Could not open settings shortcut — try Settings > Apps."

    // ── Persistence disclosure ───────────────────────────────────────────────
    const val PERSISTENCE_REASSURANCE =
        "Completion state is saved only on this device. Everything stays on your device."

    // ── Session-only note ────────────────────────────────────────────────────
    const val SESSION_ONLY_NOTE =
        "Your skips or completions aren't saved yet, so they'll start again " +
            "if you leave and return before finishing."
}
