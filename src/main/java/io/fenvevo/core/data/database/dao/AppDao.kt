/*
 * Room DAO that exposes only a row count of the apps table.
 */
package io.fenvevo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AppDao {
    @Query("SELECT COUNT(*) FROM apps")
    suspend fun count(): Int
}
