/*
 * Holds fixed, ready-to-display instructions for lifting battery restrictions: one fallback block
 * and a list of per-manufacturer blocks. Each block pairs a lowercase key with a heading and an
 * ordered list of steps. Everything is built once as constant data. No code here reads the device
 * or picks a block, so callers must do the choosing and fall back to genericBlock when nothing
 * fits. Every block, the fallback included, has exactly four steps.
 */
package io.fenvevo.feature.stability.oem

/**
 * Per-manufacturer steps for keeping FenveVo from being restricted by the
 * phone's battery optimisation, plus a generic fallback.
 */
object OemGuidance {

    /**
     * One set of instructions. As a data class it compares by value, so two blocks with the same
     * key, name and steps are equal. Steps run first to last, one string per step, and displayName
     * is the heading text while manufacturerKey is the identifier.
     */
    data class OemBlock(
        val manufacturerKey: String,
        val displayName: String,
        val steps: List<String>,
    )

    /**
     * Fallback for phones without their own block. Its key "generic" matches none of the keys in
     * manufacturerBlocks, so a key lookup cannot return it by accident. Its steps follow the stock
     * Android path and describe the other options in general terms.
     */
    val genericBlock: OemBlock = OemBlock(
        manufacturerKey = "generic",
        displayName = "Other phones",
        steps = listOf(
            "Open Android Settings, then Apps, then FenveVo, then Battery.",
            "Choose Unrestricted (or the equivalent option your phone offers).",
            "Look for an Auto-start, Auto-launch, or Background activity option for FenveVo and turn it on.",
            "Lock FenveVo in the recents screen so the system does not close it when you swipe away other apps.",
        ),
    )

    /**
     * Ten blocks, each key lowercase and used once, so a caller comparing keys has to compare in
     * the same case. Three blocks carry the same step list word for word, and two further pairs do
     * as well. Each list is its own literal, so editing one leaves its twins unchanged. The order
     * is fixed, and nothing here indexes the list by key.
     */
    val manufacturerBlocks: List<OemBlock> = listOf(
        OemBlock(
            manufacturerKey = "samsung",
            displayName = "Samsung",
            steps = listOf(
                "Open Settings, then Device care, then Battery.",
                "Tap Background usage limits.",
                "Make sure FenveVo is not in the Sleeping apps or Deep sleeping apps lists.",
                "Open Settings, then Apps, then FenveVo, then Battery, and choose Unrestricted.",
            ),
        ),
        OemBlock(
            manufacturerKey = "xiaomi",
            displayName = "Xiaomi",
            steps = listOf(
                "Open Settings, then Apps, then Manage apps, then FenveVo.",
                "Open Battery saver and choose No restrictions.",
                "Open Other permissions and turn on Start in background.",
                "Lock FenveVo in the recents screen so the system does not close it.",
            ),
        ),
        OemBlock(
            manufacturerKey = "redmi",
            displayName = "Redmi",
            steps = listOf(
                "Open Settings, then Apps, then Manage apps, then FenveVo.",
                "Open Battery saver and choose No restrictions.",
                "Open Other permissions and turn on Start in background.",
                "Lock FenveVo in the recents screen so the system does not close it.",
            ),
        ),
        OemBlock(
            manufacturerKey = "poco",
            displayName = "POCO",
            steps = listOf(
                "Open Settings, then Apps, then Manage apps, then FenveVo.",
                "Open Battery saver and choose No restrictions.",
                "Open Other permissions and turn on Start in background.",
                "Lock FenveVo in the recents screen so the system does not close it.",
            ),
        ),
        OemBlock(
            manufacturerKey = "huawei",
            displayName = "Huawei",
            steps = listOf(
                "Open Settings, then Battery, then App launch.",
                "Find FenveVo and turn off Manage automatically.",
                "Turn on Auto-launch, Secondary launch, and Run in background.",
                "Open Settings, then Apps, then FenveVo, then Battery, and choose No restrictions.",
            ),
        ),
        OemBlock(
            manufacturerKey = "honor",
            displayName = "Honor",
            steps = listOf(
                "Open Settings, then Battery, then App launch.",
                "Find FenveVo and turn off Manage automatically.",
                "Turn on Auto-launch, Secondary launch, and Run in background.",
                "Open Settings, then Apps, then FenveVo, then Battery, and choose No restrictions.",
            ),
        ),
        OemBlock(
            manufacturerKey = "oppo",
            displayName = "Oppo",
            steps = listOf(
                "Open Settings, then Battery, then FenveVo.",
                "Turn on Allow background activity and Allow auto-launch.",
                "Open Settings, then Apps, then FenveVo, then Battery usage, and choose No restrictions.",
                "Lock FenveVo in the recents screen so the system does not close it.",
            ),
        ),
        OemBlock(
            manufacturerKey = "vivo",
            displayName = "Vivo",
            steps = listOf(
                "Open Settings, then Battery, then Background power consumption management.",
                "Find FenveVo and turn on Allow.",
                "Open Settings, then Apps, then FenveVo, and turn on Auto-start.",
                "Lock FenveVo in the recents screen so the system does not close it.",
            ),
        ),
        OemBlock(
            manufacturerKey = "realme",
            displayName = "Realme",
            steps = listOf(
                "Open Settings, then Battery, then FenveVo.",
                "Turn on Allow background activity and Allow auto-launch.",
                "Open Settings, then Apps, then FenveVo, then Battery usage, and choose No restrictions.",
                "Lock FenveVo in the recents screen so the system does not close it.",
            ),
        ),
        OemBlock(
            manufacturerKey = "oneplus",
            displayName = "OnePlus",
            steps = listOf(
                "Open Settings, then Apps, then FenveVo, then Battery.",
                "Choose Unrestricted under Battery usage.",
                "Open Settings, then Battery, then Battery optimisation, find FenveVo, and pick Don't optimise.",
                "Lock FenveVo in the recents screen so the system does not close it.",
            ),
        ),
    )
}
