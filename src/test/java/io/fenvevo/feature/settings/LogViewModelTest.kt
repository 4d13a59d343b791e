/*
 * Drives LogViewModel against a Room database built with the migrations from 3 to 7 and
 * DefaultProfileCallback, and checks the event log end to end. Entries come out newest first, a
 * type filter narrows the list, export writes every entry whatever the filter, and clear empties
 * the log. The main dispatcher is swapped before the lazily built model exists. The details helper
 * suspends until uiState lists exactly the expected details, so each step waits on the flow
 * instead of sleeping.
 */
package io.fenvevo.feature.settings

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.database.MIGRATION_3_4
import io.fenvevo.core.data.database.MIGRATION_4_5
import io.fenvevo.core.data.database.MIGRATION_5_6
import io.fenvevo.core.data.database.MIGRATION_6_7
import io.fenvevo.core.data.database.entity.EventLogEntity
import io.fenvevo.core.data.di.DefaultProfileCallback
import io.fenvevo.core.data.repository.EventLogRepositoryImpl
import io.fenvevo.core.domain.model.EventType
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LogViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Opened by file name rather than in memory; only a downgrade falls back to a destructive
     * rebuild, and tearDown closes it after every test.
     */
    private val db = Room.databaseBuilder(context, FenveVoDatabase::class.java, "fenvevo.db")
        .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
        .addCallback(DefaultProfileCallback())
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
    // Built after setMain, as its state starts in viewModelScope.
    private val model by lazy { LogViewModel(context, EventLogRepositoryImpl(db.eventLogDao())) }

    @Before fun setUp() {
        // Unconfined runs viewModelScope work inline on the calling thread, so the model's state
        // starts flowing as soon as the test body first touches model.
        Dispatchers.setMain(Dispatchers.Unconfined)
    }

    @After fun tearDown() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * Matches on the whole list in order, so a wrong order fails just as missing entries do; with
     * no arguments it waits for an empty list, and it gives up after 10 seconds.
     */
    private suspend fun details(vararg expected: String) =
        withTimeout(10_000) { model.uiState.first { state -> state.entries.map { it.detail } == expected.toList() } }

    @Test fun newestFirstFilteredByChipExportedWholeAndCleared() = runBlocking {
        // Timestamps are 1000, 2000 and 3000 ms by index, so the last entry, "Protection on", is
        // newest and must be listed first.
        listOf(EventType.RULE_CHANGED to "Browser allowed", EventType.PROFILE_SWITCHED to "Switched to Work",
            EventType.PROTECTION to "Protection on").forEachIndexed { i, (type, detail) ->
            db.eventLogDao().insert(EventLogEntity(timestampMs = 1_000L * (i + 1), type = type.name, packageName = null, detail = detail))
        }
        details("Protection on", "Switched to Work", "Browser allowed")
        model.setFilter(EventType.PROFILE_SWITCHED)
        details("Switched to Work")

        val file = ByteArrayOutputStream()
        val uri = Uri.parse("content://docs/fenvevo-history.txt")
        // Robolectric's content resolver shadow hands this stream to whoever opens the uri for
        // writing, so the exported text lands in file.
        shadowOf(context.contentResolver).registerOutputStream(uri, file)
        model.export(uri)
        withTimeout(10_000) { model.exportStatusFlow.first { it == "History saved." } }
        // All three details appear although the filter still shows only one type: export ignores
        // the filter.
        assertTrue(listOf("Protection on", "Switched to Work", "Browser allowed").all { file.toString().contains(it) })

        // The filter is reset first so the empty check below covers every type, not only the
        // filtered one.
        model.setFilter(null)
        model.clear()
        details()
        // The last expression of runBlocking sets the test method's return type, and JUnit needs
        // void, so Unit closes the block.
        Unit
    }
}
