/*
 * Robolectric tests of the Room database as open() builds it: migrations 3 to 7,
 * DefaultProfileCallback, and destructive fallback on downgrade. Each test opens the same
 * fenvevo.db file and stores the instance in db, so the @After step can close it. One test writes
 * a version-3 file with raw SQL before opening it, which makes Room run the migration chain. The
 * other tests start from a new file, where a single active "Default" profile is expected. They
 * then exercise one DAO each: profiles, per-profile app rules, schedules and the event log.
 */
package io.fenvevo.core.data.database

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.database.entity.AppFirewallStateEntity
import io.fenvevo.core.data.database.entity.EventLogEntity
import io.fenvevo.core.data.database.entity.ProfileEntity
import io.fenvevo.core.data.database.entity.ScheduleEntity
import io.fenvevo.core.data.di.DefaultProfileCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// A plain Application: the app's own start would open fenvevo.db before a test could lay down a v3 file.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FenveVoDatabaseTest {
    /**
     * getDatabasePath on this context must resolve to the same file open() names, so the raw
     * version-3 file is the one Room later opens.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Holds the database open() last built; stays null when a test never opens one.
     */
    private var db: FenveVoDatabase? = null

    /** Opens the database as the component's provider 3 does. */
    private fun open(): FenveVoDatabase =
        Room.databaseBuilder(context, FenveVoDatabase::class.java, "fenvevo.db")
            .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
            .addCallback(DefaultProfileCallback())
            .fallbackToDestructiveMigrationOnDowngrade()
            .build()
            .also { db = it }

    @After
    fun close() {
        // The ?. skips the close when the test never called open().
        db?.close()
    }

    /**
     * On a file that doesn't exist yet, no migration runs and Room creates the schema at the
     * latest version directly.
     */
    @Test
    fun firstStartCreatesVersion7WithTheDefaultProfileActive() = runBlocking {
        val db = open()
        val active = db.profileDao().observeActive().first()

        assertEquals("Default", active?.name)
        assertEquals(1, db.profileDao().count())
        // openHelper.readableDatabase.version reads SQLite's user_version, which must equal the
        // last migration's target, 7.
        assertEquals(7, db.openHelper.readableDatabase.version)
        // The sizes of all other tables are added together, so a single row in any of them makes
        // the sum nonzero and fails the assertion.
        assertEquals(0, db.scheduleDao().getAll().size + db.eventLogDao().getAll().size + db.appDao().count() +
            db.settingsDao().count() + db.featureFlagDao().count())
    }

    @Test
    fun version3RulesSurviveUnderTheDefaultProfileSplitPerNetwork() = runBlocking {
        // parentFile?.mkdirs() creates the databases directory, because a fresh test environment
        // may not have it yet and openOrCreateDatabase would fail without it.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("fenvevo.db").apply { parentFile?.mkdirs() }, null).apply {
            execSQL("CREATE TABLE `profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `apps` (`packageName` TEXT NOT NULL, `appLabel` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `installedAt` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
            execSQL("CREATE TABLE `settings` (`key` TEXT NOT NULL, `valueText` TEXT, `valueLong` INTEGER, `valueBool` INTEGER, PRIMARY KEY(`key`))")
            execSQL("CREATE TABLE `feature_flags` (`key` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`key`))")
            // At version 3, app_firewall_state is keyed by packageName alone and has one allowed
            // flag, with no profile column.
            execSQL("CREATE TABLE app_firewall_state (packageName TEXT NOT NULL PRIMARY KEY, allowed INTEGER NOT NULL, updatedAt INTEGER NOT NULL)")
            // One allowed row and one blocked row, with distinct updatedAt values (100 and 200),
            // so each row can be traced through the migration.
            execSQL("INSERT INTO app_firewall_state VALUES ('org.allowed', 1, 100), ('org.blocked', 0, 200)")
            // Setting user_version to 3 is what makes Room apply MIGRATION_3_4 through
            // MIGRATION_6_7 in order when the file is opened.
            version = 3
            // The raw handle must be closed before Room opens the same file.
            close()
        }
        val db = open()
        // The migrated file must hold a profile; !! fails the test otherwise.
        val profile = db.profileDao().firstProfile()!!
        // Rows are sorted by package, so the list comparison doesn't depend on the query's row
        // order.
        val rules = db.appFirewallStateDao().observeForProfile(profile.id).first().sortedBy { it.packageName }

        assertEquals("Default", profile.name)
        assertEquals(1, db.profileDao().count())
        // The old single flag is copied into both boolean fields: 1 becomes true, true and 0
        // becomes false, false. Each row is tied to the migrated profile's id and keeps its
        // updatedAt.
        assertEquals(
            listOf(AppFirewallStateEntity(profile.id, "org.allowed", true, true, 100),
                AppFirewallStateEntity(profile.id, "org.blocked", false, false, 200)),
            rules,
        )
        // The schedule and event log tables the migrations add start empty.
        assertEquals(0, db.scheduleDao().getAll().size + db.eventLogDao().getAll().size)
    }

    @Test
    fun profilesListTheActiveFirstAndSwitchRenameAndDelete() = runBlocking {
        val dao = open().profileDao()
        val defaultId = dao.activeId()!!
        // With the largest possible createdAt, Work can only move ahead of Default in the list by
        // becoming active, as the next assertions show.
        val workId = dao.insert(ProfileEntity(name = "Work", isActive = false, createdAt = Long.MAX_VALUE))

        assertEquals(listOf("Default", "Work"), dao.observeAll().first().map { it.name })
        // After setActive(workId), line order changes to Office, Default: the active profile is
        // listed first.
        dao.setActive(workId)
        dao.rename(workId, "Office")
        assertEquals(listOf("Office", "Default"), dao.observeAll().first().map { it.name })
        assertEquals(workId, dao.observeActiveId().first())
        // firstProfile follows the same order, so it returns the active, renamed profile.
        assertEquals("Office", dao.firstProfile()?.name)
        dao.delete(workId)
        // Deleting the active profile at DAO level leaves no profile active; activeId returns
        // null.
        assertNull(dao.activeId())
        // With nothing active, firstProfile falls back to the remaining Default profile.
        assertEquals(defaultId, dao.firstProfile()?.id)
        assertNull(dao.nameOf(workId))
    }

    @Test
    fun appRulesAreKeptPerProfileAndUpsertReplaces() = runBlocking {
        val dao = open().appFirewallStateDao()
        // Both upserts share the key (profile 1, "org.app"), so the second row replaces the first.
        dao.upsert(AppFirewallStateEntity(1, "org.app", true, true, 1))
        dao.upsert(AppFirewallStateEntity(1, "org.app", true, false, 2))
        // The same package under profile 2 is a separate row and survives deleteForProfile(1).
        dao.upsert(AppFirewallStateEntity(2, "org.app", false, true, 3))

        assertEquals(listOf(AppFirewallStateEntity(1, "org.app", true, false, 2)), dao.observeForProfile(1).first())
        dao.deleteForProfile(1)
        assertNull(dao.get(1, "org.app"))
        assertEquals(AppFirewallStateEntity(2, "org.app", false, true, 3), dao.get(2, "org.app"))
    }

    @Test
    fun schedulesInsertUpdateEnableAndDelete() = runBlocking {
        val dao = open().scheduleDao()
        // The late schedule (minute 1200, 20:00) is inserted before the early one (minute 420,
        // 07:00).
        val late = dao.insert(ScheduleEntity(profileId = 1, minuteOfDay = 1200, daysOfWeekMask = 1, enabled = true))
        val early = dao.insert(ScheduleEntity(profileId = 1, minuteOfDay = 420, daysOfWeekMask = 127, enabled = true))

        // observeAll orders by minuteOfDay, not by insertion, so early comes first.
        assertEquals(listOf(early, late), dao.observeAll().first().map { it.id })
        // update replaces every field of the row with id late, including its profile.
        dao.update(ScheduleEntity(late, profileId = 2, minuteOfDay = 60, daysOfWeekMask = 3, enabled = true))
        dao.setEnabled(late, false)
        // The fields are, in order: id, profileId, minuteOfDay, daysOfWeekMask, enabled.
        // setEnabled changed only the last one.
        assertEquals(ScheduleEntity(late, 2, 60, 3, false), dao.getById(late))
        dao.delete(late)
        assertEquals(listOf(early), dao.getAll().map { it.id })
    }

    @Test
    fun eventLogListsNewestFirstTrimKeepsTheNewestAndClearEmpties() = runBlocking {
        val dao = open().eventLogDao()
        // Timestamps are inserted out of order (20, 30, 10), so any ordering in the results must
        // come from the queries.
        listOf(20L, 30L, 10L).forEach { dao.insert(EventLogEntity(timestampMs = it, type = "RULE_CHANGED", packageName = null, detail = "at $it")) }

        // observeRecent(2) returns the two largest timestamps, newest first.
        assertEquals(listOf(30L, 20L), dao.observeRecent(2).first().map { it.timestampMs })
        // trimToMostRecent(2) deletes every row older than the two newest; here only the row with
        // timestamp 10.
        dao.trimToMostRecent(2)
        assertEquals(listOf("at 30", "at 20"), dao.getAll().map { it.detail })
        dao.clear()
        assertEquals(emptyList<EventLogEntity>(), dao.observeRecent(10).first())
    }
}
