/*
 * Launches MainActivity under Robolectric with stored settings prepared through the Hilt singleton
 * component and checks navigation end to end. The tests cover onboarding on first start, one
 * back-stack entry per tab with its state restored, every settings route and its back step, the
 * stability-hub intent at launch and on a new intent, and the theme colour in the drawn
 * background. Screens are found by texts that only they show, which are kept in the companion
 * object.
 */
package io.fenvevo.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.core.ui.theme.AppTheme
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes view.draw produce real pixels for the background test; the window is
 * 2000dp tall, so more of the scrolling settings column lies inside it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    private val component = app.generatedComponent() as SingletonCImpl

    /** Stored settings as a given start finds them, then MainActivity launched as the launcher or a hub intent does. */
    private fun start(onboarded: Boolean = true, themeId: String? = null, hub: Boolean = false): ActivityScenario<MainActivity> {
        runBlocking {
            // Clears the DataStore first, so settings from an earlier test do not leak in. The
            // onboarding flag and theme are written before the launch because the activity reads
            // them as it starts.
            SingletonCImpl.provideDataStoreProvider(component).get().edit { it.clear() }
            if (onboarded) SingletonCImpl.stabilityRepositoryImplProvider(component).get().setOnboardingCompleted()
            if (themeId != null) SingletonCImpl.themeRepositoryImplProvider(component).get().setThemeId(themeId)
        }
        return ActivityScenario.launch(hubIntent(hub))
    }

    private fun hubIntent(hub: Boolean) = Intent(app, MainActivity::class.java)
        .putExtra("io.fenvevo.app.EXTRA_OPEN_STABILITY_HUB", hub)

    private fun see(text: String) {
        // runCatching swallows the wait's timeout, so a missing text fails in assertExists, which
        // names the node it looked for.
        runCatching { rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() } }
        rule.onAllNodesWithText(text).onFirst().assertExists()
    }

    /**
     * Checks at once without waiting; it is only reliable after a see() has already let the screen
     * settle.
     */
    private fun gone(text: String) = assertTrue(rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty())

    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    /**
     * Requiring a selectable node tells a tab apart from plain text with the same words, such as
     * the "Settings" heading.
     */
    private fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())

    private fun back(scenario: ActivityScenario<MainActivity>) {
        // Sends back through the activity's dispatcher, as the system back gesture does, then
        // waits for navigation to settle.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    @Test
    fun firstStartShowsOnboardingWithoutBarAndFinishingItGoesHome() {
        val stability = SingletonCImpl.stabilityRepositoryImplProvider(component).get()
        start(onboarded = false).use {
            see(ONBOARDING)
            // The "Applications" tab label being absent shows that the bottom bar is hidden during
            // onboarding.
            gone("Applications")
            click("Skip setup")
            see(HOME)
            tab("Home").assertIsSelected()
            // Waits until the completion flag is stored, because the next launch reads it and
            // would show onboarding again if the write were late.
            rule.waitUntil(5_000) { runBlocking { stability.observeOnboardingCompleted().first() } }
        }
        // A later start skips onboarding.
        ActivityScenario.launch<MainActivity>(hubIntent(false)).use {
            see(HOME)
            gone(ONBOARDING)
        }
    }

    @Test
    fun tabsOpenTheirScreensKeepOneEntryEachAndRestoreTheirState() {
        // Onboarding was the start destination and is gone; the tabs still pop to home.
        val scenario = start(onboarded = false)
        click("Skip setup")
        see(HOME)
        tab("Applications").performClick()
        see(APPS)
        tab("Settings").performClick()
        click(THEMES_LINK)
        see(THEMES)
        tab("Settings").assertIsSelected()
        tab("Home").performClick()
        see(HOME)
        tab("Settings").performClick()
        // Coming back to Settings shows Themes again, because the tab's own back stack was
        // restored.
        see(THEMES)
        tab("Applications").performClick()
        // Back from a tab other than Home returns to Home.
        back(scenario)
        see(HOME)
    }

    @Test
    fun everyRouteOpensItsScreenAndBackReturnsWhereItWasOpened() {
        val scenario = start()
        click("Keep FenveVo running")
        see(STABILITY)
        back(scenario)
        see(HOME)
        tab("Settings").performClick()
        listOf(
            STABILITY_LINK to STABILITY, THEMES_LINK to THEMES, BACKUP_LINK to BACKUP,
            PROFILES_LINK to PROFILES, SCHEDULES_LINK to SCHEDULES, HISTORY_LINK to HISTORY,
        ).forEach { (link, screen) ->
            click(link)
            see(screen)
            tab("Settings").assertIsSelected()
            back(scenario)
            // After each back step the link is visible again, which shows the route was opened
            // from Settings and not from somewhere else.
            see(link)
        }
    }

    @Test
    fun hubIntentOpensStabilityAtStartAndWhenAlreadyOpen() {
        start(hub = true).use { see(STABILITY) }
        val scenario = start()
        see(HOME)
        // Delivers the hub intent to the running activity through onNewIntent, the path taken when
        // the activity is already open.
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, hubIntent(true)) }
        see(STABILITY)
    }

    @Test
    fun chosenThemeColoursTheBackground() {
        val scenario = start(themeId = AppTheme.Ember.id)
        see(HOME)
        var pixel = 0
        scenario.onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Reads the pixel at the top right, x = width - 1 and y = 1, where the gradient is at
            // its top.
            pixel = bitmap.getPixel(view.width - 1, 1)
        }
        // The top of the theme's gradient under the app's 20 % black scrim.
        val expected = AppTheme.Ember.backgroundTop.toArgb()
        // Shifts 16, 8 and 0 pick red, green and blue; alpha is not compared. A channel of 200 is
        // expected as 200 * 0.8 = 160, give or take 6.
        listOf(16, 8, 0).forEach { shift ->
            val want = ((expected shr shift) and 0xFF) * 0.8
            assertEquals(want, ((pixel shr shift) and 0xFF).toDouble(), 6.0)
        }
    }

    /**
     * Texts that appear only on their own screen, or only as the link to it, so that see()
     * identifies the screen.
     */
    private companion object {
        const val ONBOARDING = "Welcome to FenveVo"
        const val HOME = "Allow-list firewall"
        const val APPS = "Search apps"
        const val STABILITY = "Stability"
        const val THEMES = "Midnight"
        const val BACKUP = "Export to file"
        const val PROFILES = "Create profile"
        const val SCHEDULES = "Add schedule"
        const val HISTORY = "Clear history"
        const val STABILITY_LINK = "Open Stability Hub"
        const val THEMES_LINK = "Themes"
        const val BACKUP_LINK = "Open backup & restore"
        const val PROFILES_LINK = "Manage profiles"
        const val SCHEDULES_LINK = "Manage schedules"
        const val HISTORY_LINK = "View history"
    }
}
