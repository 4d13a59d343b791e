/*
 * Room opens the app's SQLite file through this class. RoomOpenHelper builds the seven tables and
 * writes IDENTITY_HASH on first open, and runs onValidateSchema after migrating to version 7. The
 * TABLES list is shared by dropping, clearing and the InvalidationTracker, so table changes reach
 * readers that observe queries. Each DAO getter builds its instance the first time it is called,
 * using the volatile field and a lock on this database, and returns the same instance after that.
 */
package io.fenvevo.core.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.fenvevo.core.data.database.dao.AppDao;
import io.fenvevo.core.data.database.dao.AppDao_Impl;
import io.fenvevo.core.data.database.dao.AppFirewallStateDao;
import io.fenvevo.core.data.database.dao.AppFirewallStateDao_Impl;
import io.fenvevo.core.data.database.dao.EventLogDao;
import io.fenvevo.core.data.database.dao.EventLogDao_Impl;
import io.fenvevo.core.data.database.dao.FeatureFlagDao;
import io.fenvevo.core.data.database.dao.FeatureFlagDao_Impl;
import io.fenvevo.core.data.database.dao.ProfileDao;
import io.fenvevo.core.data.database.dao.ProfileDao_Impl;
import io.fenvevo.core.data.database.dao.ScheduleDao;
import io.fenvevo.core.data.database.dao.ScheduleDao_Impl;
import io.fenvevo.core.data.database.dao.SettingsDao;
import io.fenvevo.core.data.database.dao.SettingsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room finds this class by name when FenveVoDatabase is built. It creates the version 7 schema on
 * first start, checks each table against its entity after the migrations have run, and hands out
 * one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FenveVoDatabase_Impl extends FenveVoDatabase {
    // A new table must be added here as well as in createAllTables and onValidateSchema, or it
    // will not be dropped, cleared or tracked for changes.
    private static final String[] TABLES = {"profiles", "app_firewall_state", "apps", "settings",
            "schedules", "event_log", "feature_flags"};

    // Fixed for this schema: a file written at version 7 must carry it, one migrated to 7 gets it.
    private static final String IDENTITY_HASH = "9c1b3f0e6d2a4b7c8e5f1a2d3b4c6e7f";

    // Each field is written once under the lock in its getter; volatile lets the unlocked first
    // check see a fully built DAO.
    private volatile ProfileDao _profileDao;
    private volatile AppFirewallStateDao _appFirewallStateDao;
    private volatile AppDao _appDao;
    private volatile SettingsDao _settingsDao;
    private volatile ScheduleDao _scheduleDao;
    private volatile EventLogDao _eventLogDao;
    private volatile FeatureFlagDao _featureFlagDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 7 passed here is the schema version; RoomOpenHelper compares it and IDENTITY_HASH
        // with the stored values to choose between create, migrate and validate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Booleans such as isActive are stored as INTEGER 0 or 1; IF NOT EXISTS keeps a
                // rerun from failing on tables that already exist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
                // The composite key allows one row per package per profile, so the same app can
                // have different rules in each profile.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_firewall_state` (`profileId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `allowedWifi` INTEGER NOT NULL, `allowedMobile` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `packageName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`packageName` TEXT NOT NULL, `appLabel` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `installedAt` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `valueText` TEXT, `valueLong` INTEGER, `valueBool` INTEGER, PRIMARY KEY(`key`))");
                // daysOfWeekMask sets bit 1 shl day with Sunday as day 0, as ScheduleDays reads
                // it; Monday and Wednesday give 2 + 8 = 10.
                db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `minuteOfDay` INTEGER NOT NULL, `daysOfWeekMask` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestampMs` INTEGER NOT NULL, `type` TEXT NOT NULL, `packageName` TEXT, `detail` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `feature_flags` (`key` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`key`))");
                // The master table and its hash row are written last, after every table exists, so
                // the file records which schema it holds.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Runs on a destructive migration; every listed table goes, and the builder's
                // callbacks are told afterwards.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // Null when the builder registered no callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // The builder's callbacks run here, so DefaultProfileCallback seeds the first profile.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker and the callbacks run, so they work on the
                // open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes Room's full-text sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // After migrating, every table must match its entity column for column.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Primary key position 0 means not in the key; app_firewall_state uses 1 and 2 to
                // fix the key order as profileId, then packageName. notNull false marks the
                // nullable settings values and event_log.packageName.
                final TableInfo[] expected = {
                        table("profiles", column("id", "INTEGER", true, 1), column("name", "TEXT", true, 0),
                                column("isActive", "INTEGER", true, 0), column("createdAt", "INTEGER", true, 0)),
                        table("app_firewall_state", column("profileId", "INTEGER", true, 1),
                                column("packageName", "TEXT", true, 2), column("allowedWifi", "INTEGER", true, 0),
                                column("allowedMobile", "INTEGER", true, 0), column("updatedAt", "INTEGER", true, 0)),
                        table("apps", column("packageName", "TEXT", true, 1), column("appLabel", "TEXT", true, 0),
                                column("isSystem", "INTEGER", true, 0), column("installedAt", "INTEGER", true, 0),
                                column("lastSeenAt", "INTEGER", true, 0)),
                        table("settings", column("key", "TEXT", true, 1), column("valueText", "TEXT", false, 0),
                                column("valueLong", "INTEGER", false, 0), column("valueBool", "INTEGER", false, 0)),
                        table("schedules", column("id", "INTEGER", true, 1), column("profileId", "INTEGER", true, 0),
                                column("minuteOfDay", "INTEGER", true, 0), column("daysOfWeekMask", "INTEGER", true, 0),
                                column("enabled", "INTEGER", true, 0)),
                        table("event_log", column("id", "INTEGER", true, 1), column("timestampMs", "INTEGER", true, 0),
                                column("type", "TEXT", true, 0), column("packageName", "TEXT", false, 0),
                                column("detail", "TEXT", true, 0)),
                        table("feature_flags", column("key", "TEXT", true, 1), column("enabled", "INTEGER", true, 0),
                                column("source", "TEXT", true, 0)),
                };
                // Stops at the first table that differs. The message names that table and shows
                // both the expected and the found description, and the failed result makes opening
                // fail.
                for (TableInfo _info : expected) {
                    final TableInfo _existing = TableInfo.read(db, _info.name);
                    if (!_info.equals(_existing)) {
                        return new RoomOpenHelper.ValidationResult(false, _info.name + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
                    }
                }
                // Reached only when all seven tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH);
        // The file name comes from the builder's configuration; in SupportSQLiteOpenHelper a null
        // name opens an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The factory comes from the builder, so it decides which SQLite implementation backs the
        // helper.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // No default value is expected, and the column is marked as coming from an entity, which is
    // how TableInfo compares it with what it reads from the file.
    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    // Columns are keyed by name, so their order in the call does not matter. The empty sets mean
    // the expected tables have no foreign keys or indices.
    private static TableInfo table(String name, TableInfo.Column... columns) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
        for (TableInfo.Column _column : columns) {
            _columns.put(_column.name, _column);
        }
        return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps: the schema has no full-text shadow tables and no views to map onto their
        // base tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally after the transaction ends: the WAL is checkpointed, then VACUUM
            // runs only if no outer transaction is open, because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ProfileDao profileDao() {
        // Fast path without locking once the DAO exists.
        if (_profileDao != null) {
            return _profileDao;
        }
        // The second check under the lock keeps two threads that both saw null from building two
        // instances.
        synchronized (this) {
            if (_profileDao == null) {
                _profileDao = new ProfileDao_Impl(this);
            }
            return _profileDao;
        }
    }

    @Override
    public AppFirewallStateDao appFirewallStateDao() {
        if (_appFirewallStateDao != null) {
            return _appFirewallStateDao;
        }
        synchronized (this) {
            if (_appFirewallStateDao == null) {
                _appFirewallStateDao = new AppFirewallStateDao_Impl(this);
            }
            return _appFirewallStateDao;
        }
    }

    @Override
    public AppDao appDao() {
        if (_appDao != null) {
            return _appDao;
        }
        synchronized (this) {
            if (_appDao == null) {
                _appDao = new AppDao_Impl(this);
            }
            return _appDao;
        }
    }

    @Override
    public SettingsDao settingsDao() {
        if (_settingsDao != null) {
            return _settingsDao;
        }
        synchronized (this) {
            if (_settingsDao == null) {
                _settingsDao = new SettingsDao_Impl(this);
            }
            return _settingsDao;
        }
    }

    @Override
    public ScheduleDao scheduleDao() {
        if (_scheduleDao != null) {
            return _scheduleDao;
        }
        synchronized (this) {
            if (_scheduleDao == null) {
                _scheduleDao = new ScheduleDao_Impl(this);
            }
            return _scheduleDao;
        }
    }

    @Override
    public EventLogDao eventLogDao() {
        if (_eventLogDao != null) {
            return _eventLogDao;
        }
        synchronized (this) {
            if (_eventLogDao == null) {
                _eventLogDao = new EventLogDao_Impl(this);
            }
            return _eventLogDao;
        }
    }

    // Last of the seven getters; each DAO is tied to this database instance.
    @Override
    public FeatureFlagDao featureFlagDao() {
        if (_featureFlagDao != null) {
            return _featureFlagDao;
        }
        synchronized (this) {
            if (_featureFlagDao == null) {
                _featureFlagDao = new FeatureFlagDao_Impl(this);
            }
            return _featureFlagDao;
        }
    }
}
