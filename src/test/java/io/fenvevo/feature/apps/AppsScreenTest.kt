/*
 * Drives the Applications tab through a launched MainActivity under Robolectric, with three
 * packages installed in the shadow package manager and one of them flagged as system. Before each
 * test the preferences DataStore is cleared and onboarding is marked completed, so no earlier
 * test's settings carry over. Then the tab is opened, and the test waits until an installed app's
 * row shows. Tests that check persistence close the scenario and launch again, so the state they
 * see after relaunch must come from the singleton component's stores rather than from screen
 * state. The install helper at the end is shared with the view-model tests in this package.
 */
package io.fenvevo.feature.apps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Applications tab, driven from MainActivity as a user drives it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AppsScreenTest {
    /**
     * An empty rule launches no activity of its own; it attaches to whatever ActivityScenario
     * starts, so each test decides when MainActivity launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    /**
     * The cast to the concrete singleton component exposes its static provider accessors, which
     * hand out the repositories the running app uses.
     */
    private val component = app.generatedComponent() as SingletonCImpl
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun openApplicationsTab() {
        install("com.zoom", "Zoom")
        install("com.maps", "Maps")
        install("com.android.phone", "Phone Services", system = true)
        // runBlocking makes both writes finish before the activity launches, so the first screen
        // reads the cleared, onboarded state.
        runBlocking {
            SingletonCImpl.provideDataStoreProvider(component).get().edit { it.clear() }
            SingletonCImpl.stabilityRepositoryImplProvider(component).get().setOnboardingCompleted()
        }
        launchOnApplicationsTab()
    }

    private fun launchOnApplicationsTab() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // onNodeWithText expects exactly one match, so the tab label must be unique on the first
        // screen. Waiting for an app label confirms the list has loaded before any test acts on
        // it.
        compose.onNodeWithText("Applications").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Zoom"), WAIT)
    }

    /** Leaves Zoom's row alone on screen, so its switches are the only ones labelled Wi-Fi and Mobile. */
    private fun searchZoom() {
        compose.onNodeWithText("Search apps").performTextReplacement("zoom")
        // Another app's row disappearing confirms the filter has applied before the switches are
        // looked up by label.
        compose.waitUntilDoesNotExist(hasText("Maps"), WAIT)
    }

    @Test
    fun listsInstalledAppsWithoutSystemAppsOrItself() {
        compose.onNodeWithText("Maps").assertExists()
        // No rules exist after the clear, so the count reads zero.
        compose.onNodeWithText("0 allowed on Wi-Fi").assertExists()
        // The system-flagged package stays hidden while the system-apps switch is off.
        compose.onNodeWithText("Phone Services").assertDoesNotExist()
        compose.onNodeWithText("io.fenvevo.app").assertDoesNotExist()
    }

    @Test
    fun wifiSwitchStoresTheRuleAndShowsItAgain() {
        searchZoom()
        // Matching on text and toggleable picks the switch rather than a plain label; after the
        // search one row remains, so the match is unique.
        compose.onNode(hasText("Wi-Fi") and isToggleable()).performClick()
        compose.waitUntilAtLeastOneExists(hasText("1 allowed on Wi-Fi"), WAIT)
        // Allowing Wi-Fi must leave Mobile off, because the two flags are stored separately.
        compose.onNode(hasText("Mobile") and isToggleable()).assertIsOff()

        // After the close and relaunch, the switch can only be on if the rule was stored.
        scenario.close()
        launchOnApplicationsTab()
        searchZoom()
        compose.waitUntilAtLeastOneExists(hasText("1 allowed on Wi-Fi"), WAIT)
        compose.onNode(hasText("Wi-Fi") and isToggleable()).assertIsOn()
    }

    @Test
    fun searchWithoutMatchSaysSo() {
        compose.onNodeWithText("Search apps").performTextReplacement("nothing")
        compose.waitUntilAtLeastOneExists(hasText("No apps match \"nothing\""), WAIT)
        compose.onNodeWithText("Zoom").assertDoesNotExist()
    }

    @Test
    fun systemAppsShowWhenTurnedOnAndStaySo() {
        compose.onNode(hasText("Show system apps") and isToggleable()).performClick()
        compose.waitUntilAtLeastOneExists(hasText("Phone Services"), WAIT)

        scenario.close()
        launchOnApplicationsTab()
        compose.waitUntilAtLeastOneExists(hasText("Phone Services"), WAIT)
        compose.onNode(hasText("Show system apps") and isToggleable()).assertIsOn()
    }

    @Test
    fun switchingTheProfileShowsItsRules() {
        // The new profile is created through the repository, and the Wi-Fi rule is then set in the
        // profile already active.
        runBlocking { SingletonCImpl.profileRepositoryImplProvider(component).get().createProfile("Work") }
        searchZoom()
        compose.onNode(hasText("Wi-Fi") and isToggleable()).performClick()
        compose.waitUntilAtLeastOneExists(hasText("1 allowed on Wi-Fi"), WAIT)

        // The profile chip appears only once the new profile reaches the screen, so the click
        // waits for it.
        compose.waitUntilAtLeastOneExists(hasText("Work"), WAIT)
        compose.onNodeWithText("Work").performClick()
        // Under the other profile the count drops to zero and the switch is off; switching back
        // shows the one rule again.
        compose.waitUntilAtLeastOneExists(hasText("0 allowed on Wi-Fi"), WAIT)
        compose.onNode(hasText("Wi-Fi") and isToggleable()).assertIsOff()
        compose.onNodeWithText("Default").performClick()
        compose.waitUntilAtLeastOneExists(hasText("1 allowed on Wi-Fi"), WAIT)
    }

    @Test
    fun appInstalledWhileAwayShowsOnResume() {
        // CREATED pauses and stops the activity, so the install happens while it is away. Back at
        // RESUMED the list must reload for the new label to appear.
        scenario.moveToState(Lifecycle.State.CREATED)
        install("com.beta", "Beta")
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntilAtLeastOneExists(hasText("Beta"), WAIT)
    }

    private companion object {
        /**
         * Timeout in milliseconds for every compose wait in this class.
         */
        const val WAIT = 10_000L
    }
}

/** Installs [packageName] in the package manager, for the screen and the view-model tests. */
internal fun install(packageName: String, label: String, system: Boolean = false) {
    // nonLocalizedLabel lets the label load without any resource lookup; FLAG_SYSTEM is what the
    // screen's system-app filter sees.
    val info = ApplicationInfo().apply {
        this.packageName = packageName
        nonLocalizedLabel = label
        flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
    }
    // The shadow package manager lists the package from now on, for the screen and for the
    // repository queries.
    shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = info
    })
}
