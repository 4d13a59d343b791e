/*
 * Exercises AppsViewModel directly, built from the singleton component's repositories, against
 * packages installed in the shadow package manager. Each test clears the DataStore first.
 * newViewModel then launches a collector on the main dispatcher, so uiState has a subscriber while
 * the test runs. awaitLoaded idles the main looper and polls until the Loaded state meets a
 * condition. The collectors scope is cancelled after each test.
 */
package io.fenvevo.feature.apps

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.core.domain.model.NetworkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** The view model's rules, with the repositories the Dagger component builds. */
@RunWith(AndroidJUnit4::class)
class AppsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    private val component = app.generatedComponent() as SingletonCImpl
    /**
     * Work launched here runs on the Robolectric main looper, which only advances when idled; this
     * is why awaitLoaded calls idleMainLooper.
     */
    private val collectors = CoroutineScope(Dispatchers.Main)

    @Before
    fun installApps() {
        install("com.zoom", "Zoom")
        // The lower-case label checks that sorting ignores case. Ignoring case, alpha comes before
        // Maps; a case-sensitive order would put it last.
        install("com.alpha", "alpha")
        install("com.maps", "Maps")
        install("com.android.phone", "Phone Services", system = true)
        runBlocking { SingletonCImpl.provideDataStoreProvider(component).get().edit { it.clear() } }
    }

    @After
    fun stop() = collectors.cancel()

    @Test
    fun listsAppsWithoutSystemAndOwnAppAllowedOnWifiFirstThenByLabel() {
        val vm = newViewModel()
        // Before refresh the state is Loading, so refresh is what loads the list.
        assertEquals(AppsUiState.Loading, vm.uiState.value)
        vm.refresh()
        // The system-flagged package is left out, which leaves the three labels in order.
        assertEquals(listOf("alpha", "Maps", "Zoom"), labels(awaitLoaded(vm) { it.items.size == 3 }))

        vm.setAllowed("com.zoom", NetworkType.WIFI, true)
        val allowed = awaitLoaded(vm) { it.allowedCount == 1 }
        // Allowing Wi-Fi moves the app to the front: allowed apps sort first, then the rest by
        // label, ahead of alpha and Maps.
        assertEquals(listOf("Zoom", "alpha", "Maps"), labels(allowed))
        assertFalse(allowed.items.first().isMobileAllowed)

        // Mobile is stored beside Wi-Fi and keeps it; an app installed later shows after a refresh.
        vm.setAllowed("com.zoom", NetworkType.MOBILE, true)
        install("com.beta", "Beta")
        vm.refresh()
        // The condition waits for both the fourth app and the Mobile flag, since the two changes
        // may reach the state in separate updates.
        val loaded = awaitLoaded(vm) { it.items.size == 4 && it.items.first().isMobileAllowed }
        assertTrue(loaded.items.first().isAllowed)
        // Beta falls between alpha and Maps because, ignoring case, b sorts after a and before m.
        assertEquals(listOf("Zoom", "alpha", "Beta", "Maps"), labels(loaded))
    }

    @Test
    fun searchMatchesTrimmedLabelIgnoringCaseAndSaysWhenNothingMatches() {
        val vm = newViewModel()
        vm.refresh()
        // searchTerm keeps the raw query with its spaces, while matching trims it and ignores
        // case, so "mA" matches only Maps.
        vm.searchQuery.value = "  mA "
        assertEquals(listOf("Maps"), labels(awaitLoaded(vm) { it.searchTerm == "  mA " }))
        // Each package name contains com, yet nothing matches, which shows the search looks at
        // labels only.
        vm.searchQuery.value = "com"
        val none = awaitLoaded(vm) { it.searchTerm == "com" }
        assertTrue(none.isSearchEmpty && none.items.isEmpty())
    }

    /** Built the way the component's view-model provider builds it. */
    private fun newViewModel() = AppsViewModel(
        SingletonCImpl.installedAppsRepositoryImplProvider(component).get(),
        SingletonCImpl.firewallRuleRepositoryImplProvider(component).get(),
        SingletonCImpl.settingsRepositoryImplProvider(component).get(),
        SingletonCImpl.profileRepositoryImplProvider(component).get(),
    ).also { vm ->
        collectors.launch { vm.uiState.collect {} }
    }

    private fun labels(state: AppsUiState.Loaded) = state.items.map { it.app.label }

    private fun awaitLoaded(vm: AppsViewModel, condition: (AppsUiState.Loaded) -> Boolean): AppsUiState.Loaded {
        // 500 rounds with a 10 ms sleep give about five seconds before the last state seen is
        // reported.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            (vm.uiState.value as? AppsUiState.Loaded)?.let { if (condition(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("state not reached: ${vm.uiState.value}")
    }
}
