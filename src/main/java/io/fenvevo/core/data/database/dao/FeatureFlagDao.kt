/*
 * Room DAO that exposes only a row count of feature_flags.
 */
package io.fenvevo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface FeatureFlagDao {
    @Query("SELECT COUNT(*) FROM feature_flags")
    suspend fun count(): Int
}
