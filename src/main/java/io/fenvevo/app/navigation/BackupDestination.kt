package io.fenvevo.app.navigation

/**
 * Holds no state; being a plain class, instances compare by identity.
 */
class BackupDestination
