package io.fenvevo.core.domain.model

/**
 * A lightweight, framework-free snapshot of an installed app: the package
 * name, the human-readable label and the system-app flag.
 */
data class InstalledApp(
    val packageName: String,
    val label: String,
    val isSystem: Boolean,
)
