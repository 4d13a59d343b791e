package io.fenvevo.core.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration 3 -> 4 for the multi-profile layer.
 * Ensures a "Default" profile exists and re-keys existing app_firewall_state rows
 * to the first profile (falling back to id 1) so all pre-existing rules are preserved.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    // The Default profile is inserted only when profiles is empty, so existing profiles are never
    // duplicated.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Ensure a Default profile exists
        database.execSQL(
            "INSERT INTO profiles (name, isActive, createdAt) " +
            "SELECT 'Default', 1, ${System.currentTimeMillis()} " +
            "WHERE (SELECT COUNT(*) FROM profiles) = 0"
        )

        // Same ordering as ProfileDao.firstProfile: the active profile first, then the oldest,
        // with id breaking ties. The 1 fallback only applies if no row comes back.
        val defaultProfileId = database.query(
            "SELECT id FROM profiles ORDER BY isActive DESC, createdAt ASC, id ASC LIMIT 1"
        ).use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else 1L
        }

        // Migrate existing app_firewall_state rows to use the default profile
        database.execSQL(
            "CREATE TABLE app_firewall_state_new (" +
            "profileId INTEGER NOT NULL, packageName TEXT NOT NULL, " +
            "allowed INTEGER NOT NULL, updatedAt INTEGER NOT NULL, " +
            "PRIMARY KEY(profileId, packageName))"
        )
        // Every legacy row is copied under this one profile id, so the new (profileId,
        // packageName) key stays unique only if packageName was unique in the old table.
        database.execSQL(
            "INSERT INTO app_firewall_state_new (profileId, packageName, allowed, updatedAt) " +
            "SELECT $defaultProfileId, packageName, allowed, updatedAt FROM app_firewall_state"
        )
        // SQLite cannot change a primary key in place, so the table is rebuilt, then the old one
        // is dropped and the new one renamed into its place.
        database.execSQL("DROP TABLE app_firewall_state")
        database.execSQL("ALTER TABLE app_firewall_state_new RENAME TO app_firewall_state")
    }
}

/**
 * Migration 4 -> 5: add the schedules table.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    // Column names, types and nullability must match ScheduleEntity, or Room's schema check fails
    // after migrating.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `schedules` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`profileId` INTEGER NOT NULL, " +
            "`minuteOfDay` INTEGER NOT NULL, " +
            "`daysOfWeekMask` INTEGER NOT NULL, " +
            "`enabled` INTEGER NOT NULL)"
        )
    }
}

/**
 * Migration 5 -> 6: add the event_log table.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    // packageName is the only nullable column, matching EventLogEntity's String?.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `event_log` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`timestampMs` INTEGER NOT NULL, " +
            "`type` TEXT NOT NULL, " +
            "`packageName` TEXT, " +
            "`detail` TEXT NOT NULL)"
        )
    }
}

/**
 * Migration 6 -> 7: split the single per-app `allowed` flag into
 * per-transport flags. The legacy value is copied to BOTH columns so an app
 * blocked under the old model stays blocked on every network.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    // Same rebuild-and-swap as MIGRATION_3_4; the primary key is kept unchanged.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE app_firewall_state_new (" +
            "profileId INTEGER NOT NULL, packageName TEXT NOT NULL, " +
            "allowedWifi INTEGER NOT NULL, allowedMobile INTEGER NOT NULL, " +
            "updatedAt INTEGER NOT NULL, " +
            "PRIMARY KEY(profileId, packageName))"
        )
        // A row with allowed = 0 becomes allowedWifi = 0 and allowedMobile = 0, so it stays
        // blocked on both.
        database.execSQL(
            "INSERT INTO app_firewall_state_new (profileId, packageName, allowedWifi, allowedMobile, updatedAt) " +
            "SELECT profileId, packageName, allowed, allowed, updatedAt FROM app_firewall_state"
        )
        database.execSQL("DROP TABLE app_firewall_state")
        database.execSQL("ALTER TABLE app_firewall_state_new RENAME TO app_firewall_state")
    }
}
