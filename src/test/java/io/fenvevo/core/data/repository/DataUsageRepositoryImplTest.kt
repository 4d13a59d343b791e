/*
 * Tests DataUsageRepositoryImpl, which keeps its counters and limit in the DataStore that Repos
 * clears. recordSample takes raw counter readings; usage grows by the increase since the previous
 * sample. A reading lower than the previous one is counted whole, as a counter reset. lockdownFlow
 * is true while an enabled limit is reached, and each lockdown writes an event.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.DataLimit
import io.fenvevo.core.domain.model.DataUsage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DataUsageRepositoryImplTest {
    private val r = Repos()
    private val usage = r.dataUsage

    @After fun close() = r.db.close()

    /**
     * Reads the current lockdown value once.
     */
    private suspend fun locked() = usage.lockdownFlow.first()

    @Test fun samplesAddUpAndACounterResetCountsTheRawValue() = runBlocking {
        usage.recordSample(1000, 100)
        usage.recordSample(1500, 300)
        usage.recordSample(200, 50)
        // The first sample only sets the baseline. Then 1500-1000 = 500 is added, and the drop to
        // 200 adds the raw 200, giving 700. The second field works the same way: 300-100 = 200,
        // plus 50, giving 250.
        assertEquals(DataUsage(700, 250), usage.usageFlow.first())
    }

    @Test fun aReachedLimitLocksDownUntilDisabledOrReset() = runBlocking {
        usage.setLimit(1000, enabled = true)
        // primeBaseline(0, 0) sets the baseline, so the first sample below counts fully.
        usage.primeBaseline(0, 0)
        usage.recordSample(600, 399)
        // The two fields are added: 600 + 399 = 999, which stays below the limit of 1000.
        assertEquals(false, locked())
        usage.recordSample(600, 400)
        // 600 + 400 = 1000 reaches the limit; reaching it exactly is enough to lock down.
        assertEquals(true, locked())
        assertEquals("All apps blocked: data limit reached", r.events(1).single().detail)
        usage.setLimitEnabled(false)
        assertEquals(false, locked())
        usage.setLimit(2000, enabled = true)
        // Raising the limit to 2000 lifts the lockdown; lowering it back to 1000 locks down again
        // without a new sample.
        assertEquals(false, locked())
        usage.setLimit(1000, enabled = true)
        assertEquals(true, locked())

        usage.resetCounter()
        assertEquals(false, locked())
        assertEquals(DataUsage(0, 0), usage.usageFlow.first())
        // resetCounter zeroes usage and lifts the lockdown but keeps the limit.
        assertEquals(DataLimit(enabled = true, limitBytes = 1000), usage.limitFlow.first())
        usage.recordSample(5000, 5000)
        // After a reset, the first sample becomes the new baseline, so even 5000, 5000 adds
        // nothing.
        assertEquals(DataUsage(0, 0), usage.usageFlow.first())
    }
}
