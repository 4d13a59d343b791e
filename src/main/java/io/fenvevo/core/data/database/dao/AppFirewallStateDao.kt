/*
 * Reads and writes firewall rows keyed by profile and package; upsert replaces any existing row
 * for that pair.
 */
package io.fenvevo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.fenvevo.core.data.database.entity.AppFirewallStateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AppFirewallStateDao {
    /**
     * The Flow re-queries and emits the full list for that profile whenever app_firewall_state
     * changes.
     */
    @Query("SELECT * FROM app_firewall_state WHERE profileId = :profileId")
    fun observeForProfile(profileId: Long): Flow<List<AppFirewallStateEntity>>

    @Query("SELECT * FROM app_firewall_state WHERE profileId = :profileId AND packageName = :packageName")
    suspend fun get(profileId: Long, packageName: String): AppFirewallStateEntity?

    @Upsert
    suspend fun upsert(state: AppFirewallStateEntity)

    @Query("DELETE FROM app_firewall_state WHERE profileId = :profileId")
    suspend fun deleteForProfile(profileId: Long)
}
