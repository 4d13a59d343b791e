/*
 * Room row for the apps table, keyed by packageName, so each package has at most one row.
 */
package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "apps"
)
data class AppEntity(
    @PrimaryKey
    val packageName: String,
    val appLabel: String,
    val isSystem: Boolean,
    val installedAt: Long,
    val lastSeenAt: Long,
)
