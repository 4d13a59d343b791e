package io.fenvevo.feature.settings

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.repository.ThemeRepositoryImpl
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.ui.theme.AppTheme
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

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ThemesViewModelTest {
    private val dataStore = ApplicationProvider.getApplicationContext<Context>().fenveVoDataStore

    @Before fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        runBlocking { dataStore.edit { it.clear() } }
    }

    @After fun tearDown() = Dispatchers.resetMain()

    @Test fun pickedThemeIsShownAndKeptForTheNextStart() = runBlocking {
        val model = ThemesViewModel(ThemeRepositoryImpl(dataStore))
        assertEquals(AppTheme.DEFAULT, model.uiState.value.theme)

        model.selectTheme(AppTheme.Forest)

        withTimeout(5_000) { model.uiState.first { it.theme == AppTheme.Forest } }
        // A view model over a new repository, as after a restart, starts from the stored pick.
        val restarted = ThemesViewModel(ThemeRepositoryImpl(dataStore))
        withTimeout(5_000) { restarted.uiState.first { it.theme == AppTheme.Forest } }
        Unit
    }
}
