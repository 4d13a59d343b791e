package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is not marked autoGenerate, so callers must supply distinct ids.
 */
@Entity
data class ProfileEntity(
    @PrimaryKey val id: Long = 0,
    val name: String,
    val isActive: Boolean,
    val createdAt: Long
)
