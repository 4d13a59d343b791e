/*
 * Runs BackupViewModel over a real Room database and the app's DataStore, wired by hand under a
 * plain Application. The test hands it document Uris whose streams are registered on the shadow
 * content resolver. Export writes into a registered ByteArrayOutputStream, and import reads from a
 * ByteArrayInputStream registered under a Uri named after the byte count. model.state emits status
 * texts, and status waits up to ten seconds for an exact one. The main dispatcher is Unconfined
 * during each test, the DataStore is cleared before it and the database is closed after it.
 */
package io.fenvevo.feature.settings

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.database.MIGRATION_3_4
import io.fenvevo.core.data.database.MIGRATION_4_5
import io.fenvevo.core.data.database.MIGRATION_5_6
import io.fenvevo.core.data.database.MIGRATION_6_7
import io.fenvevo.core.data.di.DefaultProfileCallback
import io.fenvevo.core.data.repository.BackupRepositoryImpl
import io.fenvevo.core.data.repository.EventLogRepositoryImpl
import io.fenvevo.core.data.repository.FirewallRuleRepositoryImpl
import io.fenvevo.core.data.repository.SettingsRepositoryImpl
import io.fenvevo.core.data.repository.ThemeRepositoryImpl
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.domain.model.FirewallRule
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Backup and restore through the document Uris the system pickers hand back. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BackupViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dataStore = context.fenveVoDataStore
    // The database and repositories as the component's providers 3, 2, 4, 11, 13 and 12 build them.
    private val db = Room.databaseBuilder(context, FenveVoDatabase::class.java, "fenvevo.db")
        .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
        .addCallback(DefaultProfileCallback())
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
    private val rules = FirewallRuleRepositoryImpl(db.appFirewallStateDao(), db.profileDao(), EventLogRepositoryImpl(db.eventLogDao()))
    private val settings = SettingsRepositoryImpl(dataStore)
    private val theme = ThemeRepositoryImpl(dataStore)
    private val model = BackupViewModel(context, BackupRepositoryImpl(context, rules, settings, theme))

    @Before fun setUp() {
        // Unconfined starts view-model coroutines right away, so the status flow moves without
        // idling a looper.
        Dispatchers.setMain(Dispatchers.Unconfined)
        runBlocking { dataStore.edit { it.clear() } }
    }

    @After fun tearDown() {
        db.close()
        Dispatchers.resetMain()
    }

    private fun status(text: String) = runBlocking { withTimeout(10_000) { model.state.first { it == text } } }

    private fun import(bytes: ByteArray) {
        // Each payload size gets its own Uri; "not json" is 8 bytes, giving backup-in-8.json. Two
        // payloads of the same size would share a Uri.
        val uri = Uri.parse("content://docs/backup-in-${bytes.size}.json")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        model.import(uri)
    }

    @Test fun exportThenImportBringsBackRulesSettingsAndTheme() = runBlocking {
        rules.setRule("com.example.browser", true, false)
        settings.setShowSystemApps(true)
        theme.setThemeId("ember")
        val file = ByteArrayOutputStream()
        val out = Uri.parse("content://docs/fenvevo-backup.json")
        shadowOf(context.contentResolver).registerOutputStream(out, file)

        model.export(out)
        status("Backup saved.")
        // The saved file is only checked for the package name, not for its full layout.
        assertTrue(file.toString().contains("com.example.browser"))

        // The rule, setting and theme all change after export, so a successful import must
        // overwrite each of them.
        rules.setRule("com.example.browser", false, true)
        settings.setShowSystemApps(false)
        theme.setThemeId("ocean")
        import(file.toByteArray())
        // One rule in the backup gives the count of one in the message.
        status("Restored 1 app rule(s) from backup.")

        assertEquals(FirewallRule("com.example.browser", true, false), rules.observeRulesByPackage().first()["com.example.browser"])
        assertEquals(true, settings.observeShowSystemApps().first())
        assertEquals("ember", theme.observeThemeId().first())
    }

    @Test fun aFileThatIsNoBackupOrFromANewerVersionChangesNothing() = runBlocking {
        theme.setThemeId("ocean")
        import("not json".toByteArray())
        status("This file isn't a valid FenveVo backup.")
        import("""{"schemaVersion":99,"themeId":"ember","rules":[{"packageName":"a.b","allowedWifi":true}]}""".toByteArray())
        status("This backup was made by a newer version of FenveVo. Update the app, then try again.")

        // Both imports left the theme as it was and added no rules.
        assertEquals("ocean", theme.observeThemeId().first())
        assertEquals(emptyMap<String, FirewallRule>(), rules.observeRulesByPackage().first())
    }
}
