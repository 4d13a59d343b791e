package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after this class, so renaming it changes the schema.
 */
@Entity
data class FeatureFlagEntity(
    @PrimaryKey val key: String,
    val enabled: Boolean,
    val source: String
)
