/*
 * Tests EventLogRepositoryImpl: entries are listed newest first, exported as text with a header
 * and one line per entry, and cleared. Log writes happen in the background, so the test waits
 * through r.events before reading the log.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.database.entity.EventLogEntity
import io.fenvevo.core.domain.model.EventType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EventLogRepositoryImplTest {
    private val r = Repos()

    @After fun close() = r.db.close()

    @Test fun historyIsListedNewestFirstExportedAndCleared() = runBlocking {
        r.eventLog.log(EventType.PROTECTION, "Protection turned on")
        // Waits until the first entry is stored before logging the second, so the newest-first
        // order below is fixed.
        r.events(1)
        r.eventLog.log(EventType.RULE_CHANGED, "Blocked com.a", "com.a")
        val entries = r.events(2)
        assertEquals(listOf(EventType.RULE_CHANGED to "Blocked com.a", EventType.PROTECTION to "Protection turned on"),
            entries.map { it.type to it.detail })

        val text = r.eventLog.exportToText()
        assertTrue(text, text.startsWith("FenveVo event history (actions FenveVo performed — not network traffic)\n-----\n"))
        // Matches the timestamp shape used in the export, for example 2024-01-31 09:05:00.
        val time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"
        // Each line holds the time, the type, the package ("—" when it is null) and the detail,
        // separated by two spaces. The $ anchors the oldest entry's line at the end of the text.
        assertTrue(text, Regex("$time  RULE_CHANGED  com.a  Blocked com.a\n$time  PROTECTION  —  Protection turned on$").containsMatchIn(text))

        r.eventLog.clear()
        assertEquals(0, r.eventLog.observeRecent(500).first().size)
    }

    @Test fun unknownStoredTypeReadsAsRuleChanged() = runBlocking {
        // The row is written straight through the DAO, with a type string that matches no
        // EventType.
        r.db.eventLogDao().insert(EventLogEntity(timestampMs = 1L, type = "RETIRED", packageName = null, detail = "old"))
        // When read back, an unknown stored type maps to RULE_CHANGED, not to an error.
        assertEquals(EventType.RULE_CHANGED, r.events(1).single().type)
    }
}
