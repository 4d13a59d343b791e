/*
 * Tests UpdateRepositoryImpl against a local JDK HttpServer. setUp registers a handler at the
 * manifest path; the handler counts requests and replies with the current manifest text and
 * status. It then starts the server and stores the server's URL under update_manifest_url, which
 * points the repository at the local server. Tests change manifest and status between calls to
 * produce each outcome.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.domain.model.AvailableUpdate
import io.fenvevo.core.domain.model.UpdateCheckResult
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The update check against a release-manifest server on 127.0.0.1 (the app's own version, 25). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UpdateRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dataStore = context.fenveVoDataStore
    /**
     * Port 0 lets the system pick a free port, which setUp reads back from server.address.port. A
     * backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * HTTP status the handler sends; set to 500 to simulate a failing server.
     */
    private var status = 200
    private var manifest = ""
    /**
     * Number of requests the handler has received.
     */
    private var requests = 0
    private val repo = UpdateRepositoryImpl(context, dataStore)

    @Before fun setUp() {
        server.createContext("/downloads/fenvevo-latest.json") { ex ->
            requests++
            val body = manifest.toByteArray()
            // The header carries the exact body length, as this HttpServer API requires before the
            // body is written.
            ex.sendResponseHeaders(status, body.size.toLong())
            // Closing the response body ends the exchange.
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        runBlocking {
            dataStore.edit {
                // Clearing first removes any stored update or auto-check state left by an earlier
                // test.
                it.clear()
                it[stringPreferencesKey("update_manifest_url")] =
                    "http://127.0.0.1:${server.address.port}/downloads/fenvevo-latest.json"
            }
        }
    }

    /**
     * Stops the server with no delay, freeing the port.
     */
    @After fun stop() = server.stop(0)

    private fun release(code: Int) {
        manifest = """{"versionCode":$code,"versionName":"1.$code","url":"https://dl/$code"}"""
    }

    @Test fun newerVersionIsStoredAndEqualOneClearsIt() = runBlocking {
        release(26)
        val update = AvailableUpdate(26, "1.26", "https://dl/26")
        // 26 is above the app's version code, so the update is reported and stored.
        assertEquals(UpdateCheckResult.UpdateAvailable(update), repo.checkNow())
        assertEquals(update, repo.observeAvailableUpdate().first())
        release(25)
        // A release equal to the app's version counts as up to date and clears the stored update.
        assertEquals(UpdateCheckResult.UpToDate, repo.checkNow())
        assertEquals(null, repo.observeAvailableUpdate().first())
    }

    @Test fun failedCheckStoresNothing() = runBlocking {
        release(26)
        repo.checkNow()
        // Snapshot of all preferences after a successful check, with update 26 stored.
        val before = dataStore.data.first()
        status = 500
        assertEquals(UpdateCheckResult.Failed, repo.checkNow())
        release(27)
        status = 200
        // The manifest text replaces release(27) just above, so the body is unparseable.
        manifest = "not json"
        assertEquals(UpdateCheckResult.Failed, repo.checkNow())
        // Neither failure, HTTP 500 or bad JSON, changed any stored preference.
        assertEquals(before, dataStore.data.first())
    }

    @Test fun autoCheckRunsOnlyWhenOnAndAtMostDaily() = runBlocking {
        release(26)
        repo.autoCheckIfDue()
        // Auto-check is off by default, so no request is made.
        assertEquals(0, requests)
        repo.setAutoCheckEnabled(true)
        assertEquals(true, repo.observeAutoCheckEnabled().first())
        repo.autoCheckIfDue()
        repo.autoCheckIfDue()
        // The second call comes within a day of the first, so it is skipped: one request in total.
        assertEquals(1, requests)
        // An automatic check stores the update just as checkNow does.
        assertEquals(26L, repo.observeAvailableUpdate().first()?.versionCode)
    }
}
