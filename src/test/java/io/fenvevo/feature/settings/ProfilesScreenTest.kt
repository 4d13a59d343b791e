/*
 * Drives the profile screen through AppStart and confirms each UI step in the profile repository.
 * The profiles helper reads the first emission as name-to-isActive pairs in the repository's
 * order, and each check waits through app.until, so every action is confirmed in stored data, not
 * only on screen. The flow covers creating, switching, renaming after a cancelled dialog, and
 * deleting down to one profile that cannot be removed.
 */
package io.fenvevo.feature.settings

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class ProfilesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppStart(rule)

    private suspend fun profiles() = app.profiles.observeProfiles().first().map { it.name to it.isActive }

    @Test
    fun profilesAreCreatedUsedRenamedAndDeletedButNeverTheLast() {
        app.launch()
        app.openSettings("Manage profiles")
        app.see("Active")
        rule.onNode(hasSetTextAction()).performTextInput("Work")
        app.click("Create profile")
        // The exact confirmation text, including the quoted name and the note that a new profile
        // blocks every app.
        val created = "Created \"Work\". A new profile starts with every app blocked — switch to it and allow the apps you want."
        app.see(created)
        app.click("Dismiss")
        app.gone(created)

        // Only the profile not in use offers "Use"; the active one comes first.
        app.click("Use")
        app.until { profiles() == listOf("Work" to true, "Default" to false) }

        // Index 0 is the active profile, Work, because the active one is listed first; the same
        // holds for the delete buttons below.
        rule.onAllNodesWithText("Rename")[0].performClick()
        app.see("Rename profile")
        app.click("Cancel")
        app.gone("Rename profile")
        rule.onAllNodesWithText("Rename")[0].performClick()
        // Only the text field that now holds "Work" is replaced, so the wrong field cannot be
        // picked up.
        rule.onNode(hasSetTextAction() and hasText("Work")).performTextReplacement("Office")
        app.click("OK")
        app.see("Renamed to \"Office\".")
        app.until { profiles() == listOf("Office" to true, "Default" to false) }

        // Deleting the active profile makes the one left active; that last one stays.
        rule.onAllNodesWithContentDescription("Delete profile")[0].performClick()
        app.until { profiles() == listOf("Default" to true) }
        // A second delete is tried on the only profile left; waitForIdle lets any deletion settle
        // before the check that it is still there and active.
        rule.onAllNodesWithContentDescription("Delete profile")[0].performClick()
        rule.waitForIdle()
        app.until { profiles() == listOf("Default" to true) }
        app.see("Default")
    }
}
