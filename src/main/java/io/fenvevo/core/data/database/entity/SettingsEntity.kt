/*
 * Room key-value row whose three typed value columns all default to null, so unused ones stay
 * empty.
 */
package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "settings")
data class SettingsEntity(
    @PrimaryKey val key: String,
    val valueText: String? = null,
    val valueLong: Long? = null,
    val valueBool: Boolean? = null
)
