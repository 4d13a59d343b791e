package io.fenvevo.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name is fixed here, so renaming this class does not change the schema.
 */
@Entity(tableName = "feature_flags")
data class FeatureFlagEntity(
    @PrimaryKey val key: String,
    val enabled: Boolean,
    val source: String
)
