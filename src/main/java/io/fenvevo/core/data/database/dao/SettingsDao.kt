/*
 * Room DAO that exposes only a row count of settings.
 */
package io.fenvevo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SettingsDao {
    @Query("SELECT COUNT(*) FROM settings")
    suspend fun count(): Int
}
