/*
 * Declares the Room database over seven entity tables and exposes one DAO accessor per table.
 * Callers take every DAO from one database instance, so their queries and Flow observers share the
 * same connection and table invalidation tracking.
 */
package io.fenvevo.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import io.fenvevo.core.data.database.dao.AppDao
import io.fenvevo.core.data.database.dao.AppFirewallStateDao
import io.fenvevo.core.data.database.dao.EventLogDao
import io.fenvevo.core.data.database.dao.FeatureFlagDao
import io.fenvevo.core.data.database.dao.ProfileDao
import io.fenvevo.core.data.database.dao.ScheduleDao
import io.fenvevo.core.data.database.dao.SettingsDao
import io.fenvevo.core.data.database.entity.AppEntity
import io.fenvevo.core.data.database.entity.AppFirewallStateEntity
import io.fenvevo.core.data.database.entity.EventLogEntity
import io.fenvevo.core.data.database.entity.FeatureFlagEntity
import io.fenvevo.core.data.database.entity.ProfileEntity
import io.fenvevo.core.data.database.entity.ScheduleEntity
import io.fenvevo.core.data.database.entity.SettingsEntity

/**
 * Schema version 7 is the target of MIGRATION_6_7. Any change to an entity's columns or tables
 * needs a higher version and a matching Migration, or Room refuses to open an existing file whose
 * stored schema differs.
 */
@Database(
    entities = [
        ProfileEntity::class,
        AppFirewallStateEntity::class,
        AppEntity::class,
        SettingsEntity::class,
        ScheduleEntity::class,
        EventLogEntity::class,
        FeatureFlagEntity::class,
    ],
    version = 7,
    exportSchema = true,
)
/**
 * FenveVoDatabase_Impl implements this class and each DAO accessor below; Room finds it by name.
 */
abstract class FenveVoDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun appFirewallStateDao(): AppFirewallStateDao
    abstract fun appDao(): AppDao
    abstract fun settingsDao(): SettingsDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun eventLogDao(): EventLogDao
    abstract fun featureFlagDao(): FeatureFlagDao

    companion object {
        /**
         * File name used when building the database; changing it opens a new empty file instead of
         * the existing data.
         */
        const val DATABASE_NAME = "fenvevo.db"
    }
}
