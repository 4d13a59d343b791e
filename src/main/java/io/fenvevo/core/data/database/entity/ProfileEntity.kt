/*
 * Room table row for a profile; an id of 0 lets Room assign the key on insert.
 */
package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val isActive: Boolean,
    val createdAt: Long
)
