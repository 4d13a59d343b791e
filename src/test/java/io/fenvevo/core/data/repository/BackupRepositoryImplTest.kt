/*
 * Tests backup export and import through the repositories built by Repos, which start on an empty
 * DataStore and the fenvevo.db database. The first test exports rules, a setting and a theme to
 * JSON, changes all three, imports the JSON, and expects the exported values back. It also imports
 * a schema-1 file that has one "allowed" flag per rule. The second test shows that refused inputs
 * return ImportResult.Failure with a message and add no rule.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.FirewallRule
import io.fenvevo.core.domain.model.ImportResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BackupRepositoryImplTest {
    /**
     * JUnit creates a new test class instance for each test, so each test gets its own Repos.
     */
    private val r = Repos()

    @After fun close() = r.db.close()

    private suspend fun rules() = r.rules.observeRulesByPackage().first()

    @Test fun exportedBackupRestoresRulesSettingsAndTheme() = runBlocking {
        r.rules.setRule("com.a", true, false)
        r.settings.setShowSystemApps(true)
        r.theme.setThemeId("forest")
        val json = r.backup.exportToJson()
        // The exported JSON records the app's version name under appVersionName.
        assertEquals("0.9.0", JSONObject(json).getString("appVersionName"))
        r.rules.setRule("com.a", false, false)
        r.settings.setShowSystemApps(false)
        r.theme.setThemeId("sea")

        // Success carries the number of rules imported: here one, com.a.
        assertEquals(ImportResult.Success(1), r.backup.importFromJson(json))
        assertEquals(mapOf("com.a" to FirewallRule("com.a", true, false)), rules())
        assertEquals(true, r.settings.observeShowSystemApps().first())
        assertEquals("forest", r.theme.observeThemeId().first())

        // The second rule has an empty packageName; Success(1) shows it is skipped and not
        // counted.
        val legacy = """{"schemaVersion":1,"rules":[{"packageName":"com.b","allowed":true},{"packageName":""}]}"""
        assertEquals(ImportResult.Success(1), r.backup.importFromJson(legacy))
        // A schema-1 rule's single allowed flag is applied to both fields of FirewallRule.
        assertEquals(FirewallRule("com.b", true, true), rules()["com.b"])
    }

    @Test fun notABackupOrANewerOneIsRefused() = runBlocking {
        // Both JSON inputs below reuse this rules fragment, so only schemaVersion differs between
        // them.
        val rule = """"rules":[{"packageName":"com.a","allowed":true}]"""
        // Input that isn't JSON, input with no schemaVersion, and a schemaVersion above the
        // supported one (3 here) each get a different message.
        assertEquals(ImportResult.Failure("This file isn't a valid FenveVo backup."), r.backup.importFromJson("hello"))
        assertEquals(ImportResult.Failure("This file isn't a recognised FenveVo backup."), r.backup.importFromJson("{$rule}"))
        assertEquals(
            ImportResult.Failure("This backup was made by a newer version of FenveVo. Update the app, then try again."),
            r.backup.importFromJson("""{"schemaVersion":3,$rule}"""),
        )
        // None of the refused imports wrote a rule.
        assertEquals(emptyMap<String, FirewallRule>(), rules())
    }
}
