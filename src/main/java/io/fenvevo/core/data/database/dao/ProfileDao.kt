/*
 * Reads and changes profiles, with at most one active profile kept by setActive, which rewrites
 * every row's isActive in one statement. The Flow queries re-emit whenever the profiles table
 * changes, and the suspend queries return null when no row matches.
 */
package io.fenvevo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.fenvevo.core.data.database.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    @Query("SELECT * FROM profiles ORDER BY isActive DESC, createdAt ASC")
    fun observeAll(): Flow<List<ProfileEntity>>

    /**
     * Emits null while no row has isActive = 1.
     */
    @Query("SELECT * FROM profiles WHERE isActive = 1 LIMIT 1")
    fun observeActive(): Flow<ProfileEntity?>

    @Query("SELECT id FROM profiles WHERE isActive = 1 LIMIT 1")
    suspend fun activeId(): Long?

    /** Reactive active profile id — emits whenever the active profile changes or an active row appears. */
    @Query("SELECT id FROM profiles WHERE isActive = 1 LIMIT 1")
    fun observeActiveId(): Flow<Long?>

    /**
     * Uses the same order as MIGRATION_3_4's default-profile pick: active first, then oldest, then
     * lowest id. Returns null on an empty table.
     */
    @Query("SELECT * FROM profiles ORDER BY isActive DESC, createdAt ASC, id ASC LIMIT 1")
    suspend fun firstProfile(): ProfileEntity?

    @Query("SELECT name FROM profiles WHERE id = :id")
    suspend fun nameOf(id: Long): String?

    @Query("SELECT COUNT(*) FROM profiles")
    suspend fun count(): Int

    /**
     * Returns the rowid that SQLite assigned to the new profile.
     */
    @Insert
    suspend fun insert(profile: ProfileEntity): Long

    @Query("UPDATE profiles SET name = :name WHERE id = :id")
    suspend fun rename(id: Long, name: String)

    /** Marks the given profile active and every other profile inactive. */
    @Query("UPDATE profiles SET isActive = CASE WHEN id = :id THEN 1 ELSE 0 END")
    suspend fun setActive(id: Long)

    /**
     * No foreign key links app_firewall_state to profiles, so this leaves that profile's rules in
     * place; AppFirewallStateDao.deleteForProfile removes them.
     */
    @Query("DELETE FROM profiles WHERE id = :id")
    suspend fun delete(id: Long)
}
