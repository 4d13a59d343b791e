package io.fenvevo.core.data.database.entity

import androidx.room.Entity

/**
 * Composite PK (profileId, packageName) linked to a profile.
 *
 * Network access is tracked per transport, so an app can be denied on Mobile
 * while staying allowed on Wi-Fi. Migration 6→7 copies the legacy `allowed`
 * value to BOTH columns.
 */
@Entity(
    tableName = "app_firewall_state",
    primaryKeys = ["profileId", "packageName"],
)
/**
 * No foreign key is declared, so rows outlive a deleted profile. updatedAt is whatever the caller
 * passes.
 */
data class AppFirewallStateEntity(
    val profileId: Long,
    val packageName: String,
    val allowedWifi: Boolean,
    val allowedMobile: Boolean,
    val updatedAt: Long,
)
