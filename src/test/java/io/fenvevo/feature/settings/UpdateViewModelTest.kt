package io.fenvevo.feature.settings

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import io.fenvevo.core.data.repository.UpdateRepositoryImpl
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.domain.model.AvailableUpdate
import io.fenvevo.core.domain.model.UpdateCheckResult
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The updates card's view model against a release manifest served on 127.0.0.1. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UpdateViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dataStore = context.fenveVoDataStore
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        server.createContext("/fenvevo-latest.json") { exchange ->
            val body = """{"versionCode":99,"versionName":"9.9","url":"https://dl/99"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        runBlocking {
            dataStore.edit {
                it.clear()
                it[stringPreferencesKey("update_manifest_url")] = "http://127.0.0.1:${server.address.port}/fenvevo-latest.json"
            }
        }
    }

    @After fun tearDown() {
        server.stop(0)
        Dispatchers.resetMain()
    }

    @Test fun checkNowShowsTheNewerVersionAndTheSwitchIsKept() = runBlocking {
        val model = UpdateViewModel(UpdateRepositoryImpl(context, dataStore))
        model.checkNow()
        val result = withTimeout(10_000) { model.checkResultFlow.first { it != null } }
        assertEquals(UpdateCheckResult.UpdateAvailable(AvailableUpdate(99, "9.9", "https://dl/99")), result)
        withTimeout(5_000) { model.isChecking.first { !it } }

        model.setAutoCheckEnabled(true)
        withTimeout(5_000) { UpdateRepositoryImpl(context, dataStore).observeAutoCheckEnabled().first { it } }
        Unit
    }
}
