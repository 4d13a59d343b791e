/*
 * Drives the data usage screen through AppStart with the app's real data usage repository. It
 * checks the displayed totals, that an invalid amount is not saved, the lockdown a reached limit
 * causes, and the counter reset. Expected sizes go through Formatter.formatFileSize, so the texts
 * match the platform's formatting for the current locale.
 */
package io.fenvevo.feature.settings

import android.content.Context
import android.text.format.Formatter
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.DataLimit
import io.fenvevo.core.domain.model.DataUsage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class DataUsageScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppStart(rule)
    private val usage = app.dataUsage

    private fun size(bytes: Long) = Formatter.formatFileSize(ApplicationProvider.getApplicationContext<Context>(), bytes)

    @Test
    fun usageLimitBlockAndReset() {
        app.launch()
        runBlocking {
            // A zero sample comes first; the screen then shows 1,500,000 and 500,000 bytes and
            // their total of 2,000,000.
            usage.recordSample(0, 0)
            usage.recordSample(1_500_000, 500_000)
        }
        app.see("Download")
        app.see(size(1_500_000))
        app.see(size(500_000))
        app.see(size(2_000_000))

        // An amount that is not a number is not saved.
        rule.onNode(hasSetTextAction()).performTextInput("1.2.3")
        app.click("Save limit")
        // The limit stays at its stored default, disabled with zero bytes.
        app.until { usage.limitFlow.first() == DataLimit(enabled = false, limitBytes = 0) }

        // 2 MB, switched on: reached, so everything is blocked.
        rule.onNode(hasSetTextAction()).performTextReplacement("2")
        app.click("MB")
        rule.onNode(isToggleable()).performClick()
        // The switch's write must land before Save limit, so the saved limit is stored as enabled.
        app.until { usage.limitFlow.first().enabled }
        app.click("Save limit")
        app.until { usage.limitFlow.first() == DataLimit(enabled = true, limitBytes = 2_000_000) }
        app.until { usage.lockdownFlow.first() }
        app.see("Data limit reached")
        app.see("${size(2_000_000)} of ${size(2_000_000)}")

        // The reset zeroes usage and lifts the lockdown, while the limit itself stays as saved.
        app.click("Reset counter")
        app.see("Reset data counter?")
        app.click("Reset")
        app.see("Changes applied")
        app.click("OK")
        // The dialog must be dismissed before the stored state is checked.
        app.gone("Changes applied")
        app.until { !usage.lockdownFlow.first() }
        assertEquals(DataUsage(0, 0), runBlocking { usage.usageFlow.first() })
        assertEquals(DataLimit(enabled = true, limitBytes = 2_000_000), runBlocking { usage.limitFlow.first() })
    }
}
