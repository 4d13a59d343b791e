/*
 * Builds the test dependency graph: a Room database on fenvevo.db with the same migrations and
 * callback as the app, the app's DataStore (emptied), and each repository. Every repository that
 * logs uses the single eventLog instance, so actions through rules, profiles or data usage land in
 * the log the tests read with events. Fields are built eagerly in declaration order: the scheduler
 * needs profiles, schedules needs the scheduler, and backup needs rules, settings and theme.
 */
package io.fenvevo.core.data.repository

import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.database.MIGRATION_3_4
import io.fenvevo.core.data.database.MIGRATION_4_5
import io.fenvevo.core.data.database.MIGRATION_5_6
import io.fenvevo.core.data.database.MIGRATION_6_7
import io.fenvevo.core.data.di.DefaultProfileCallback
import io.fenvevo.core.data.schedule.ScheduleAlarmScheduler
import io.fenvevo.core.data.settings.fenveVoDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/** The database and repositories, built as the component's SwitchingProvider builds them. */
class Repos {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    val db: FenveVoDatabase = Room.databaseBuilder(context, FenveVoDatabase::class.java, "fenvevo.db")
        .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
        .addCallback(DefaultProfileCallback())
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
    /**
     * The store is emptied synchronously during construction, so every test starts with no stored
     * preferences.
     */
    val dataStore = context.fenveVoDataStore.also { runBlocking { it.edit { prefs -> prefs.clear() } } }
    val eventLog = EventLogRepositoryImpl(db.eventLogDao())
    /**
     * rules and profiles share the same DAOs and eventLog.
     */
    val rules = FirewallRuleRepositoryImpl(db.appFirewallStateDao(), db.profileDao(), eventLog)
    val profiles = ProfileRepositoryImpl(db.profileDao(), db.appFirewallStateDao(), eventLog)
    val scheduler = ScheduleAlarmScheduler(context, db.scheduleDao(), profiles)
    val schedules = ScheduleRepositoryImpl(db.scheduleDao(), scheduler)
    val settings = SettingsRepositoryImpl(dataStore)
    val theme = ThemeRepositoryImpl(dataStore)
    val backup = BackupRepositoryImpl(context, rules, settings, theme)
    val dataUsage = DataUsageRepositoryImpl(dataStore, eventLog)

    /** The log is written in the background: waits until it holds [n] entries. */
    suspend fun events(n: Int) = withTimeout(5_000) { eventLog.observeRecent(500).first { it.size >= n } }

    /**
     * Returns null when no profile is active.
     */
    suspend fun activeId() = db.profileDao().activeId()
}
