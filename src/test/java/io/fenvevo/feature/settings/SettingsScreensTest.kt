/*
 * Launches MainActivity on the app's singleton component and drives the Settings tab by visible
 * text. Its provider methods give the tests the DataStore and the theme, stability and firewall
 * repositories. open clears stored preferences and marks onboarding done before each launch, so
 * every test starts on the Settings tab. Intents that screens start are read back from the
 * activity's Robolectric shadow. pick answers a document-picker request with a chosen uri, so
 * backup export and import run end to end through byte streams registered on the content resolver.
 */
package io.fenvevo.feature.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.app.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Settings tab and the screens it opens, driven in MainActivity as a user drives them. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class SettingsScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    /**
     * The cast exposes the component's static provider methods, so the tests reach the same
     * component the app runs with instead of building their own.
     */
    private val component = app.generatedComponent() as SingletonCImpl
    private val dataStore = SingletonCImpl.provideDataStoreProvider(component).get()
    private val themes = SingletonCImpl.themeRepositoryImplProvider(component).get()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun close() = scenario.close()

    /** Onboarded, on the Settings tab, then the given links clicked. */
    private fun open(vararg links: String) {
        runBlocking {
            // Clearing drops whatever an earlier test stored; onboarding is then marked done again
            // so the launch skips the first-run wizard.
            dataStore.edit { it.clear() }
            SingletonCImpl.stabilityRepositoryImplProvider(component).get().setOnboardingCompleted()
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The text "Settings" alone can match more than one node; isSelectable narrows it to the
        // tab.
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        links.forEach(::click)
    }

    private fun see(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Takes the first match and scrolls it into view so a click also reaches rows below the
     * visible area.
     */
    private fun node(text: String): SemanticsNodeInteraction = rule.onAllNodesWithText(text).onFirst().performScrollTo()

    private fun click(text: String) {
        see(text)
        node(text).performClick()
        // waitForIdle lets the navigation the click triggers settle before the next lookup.
        rule.waitForIdle()
    }

    private fun back() {
        rule.onNode(hasContentDescription("Back")).performClick()
        // "Manage profiles" showing again confirms that Back returned to the Settings list.
        see("Manage profiles")
    }

    private fun <T> activity(block: (Activity) -> T): T {
        var result: T? = null
        // onActivity runs the block on the activity's thread, so the result is carried out through
        // a local.
        scenario.onActivity { result = block(it) }
        // The !! means block must return a non-null value.
        return result!!
    }

    private fun nextStarted(): Intent = activity { shadowOf(it).nextStartedActivity }

    /** Answers the document picker the screen just opened with [uri], as the system would. */
    private fun pick(action: String, uri: Uri) = activity {
        val request = shadowOf(it).nextStartedActivityForResult
        // The action tells a create-document picker from an open-document one, so a screen that
        // opens the wrong picker fails here.
        assertEquals(action, request.intent.action)
        shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun faqAnswersOpenAndLinksAndShareStartTheirActivities() {
        open()
        click("Why does FenveVo use Android's VPN service?")
        see("uses that slot locally")
        click("Privacy policy")
        // nextStartedActivity removes the intent it returns, so each later assertion sees the next
        // activity started.
        assertEquals("https://appmaker.example/projects/fenvevo/privacy/", nextStarted().dataString)
        click("Visit site")
        assertEquals("https://appmaker.example/projects/fenvevo/", nextStarted().dataString)
        click("Share")
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The single-argument getParcelableExtra is deprecated on newer API levels; the
        // suppression keeps it.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://appmaker.example/projects/fenvevo/"))
    }

    @Test
    fun themesMarkTheCurrentOneAndAPickAppliesAndIsKept() {
        open("Themes")
        // With the DataStore cleared, Midnight is the theme marked selected.
        rule.onNode(hasText("Midnight") and isSelected()).assertExists()
        click("Ember")
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Ember") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        // The stored id is "ember", not the label, and the check waits for the write to land, not
        // just the UI.
        rule.waitUntil(5_000) { runBlocking { themes.observeThemeId().first() } == "ember" }
        back()
        scenario.close()
        // A fresh activity shows that the choice comes back from storage, not from the old
        // activity's state.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        click("Themes")
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Ember") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun backupExportsAndImportsThroughTheDocumentPickers() {
        // One rule is stored before launch, so the restore message must count exactly 1 rule.
        runBlocking { SingletonCImpl.firewallRuleRepositoryImplProvider(component).get().setRule("com.example.browser", true, false) }
        open("Open backup & restore")
        see("Export writes your allow/block choices")
        val file = ByteArrayOutputStream()
        val saved = Uri.parse("content://docs/backup.json")
        shadowOf(app.contentResolver).registerOutputStream(saved, file)
        click("Export to file")
        pick(Intent.ACTION_CREATE_DOCUMENT, saved)
        see("Backup saved.")

        val chosen = Uri.parse("content://docs/chosen.json")
        // The bytes export wrote are served as the chosen file, so import restores exactly what
        // export produced.
        shadowOf(app.contentResolver).registerInputStream(chosen, ByteArrayInputStream(file.toByteArray()))
        click("Import from file")
        pick(Intent.ACTION_OPEN_DOCUMENT, chosen)
        see("Restored 1 app rule(s) from backup.")
        back()
    }

}
