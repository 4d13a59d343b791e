package io.fenvevo.feature.apps

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.room.Room
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.database.MIGRATION_3_4
import io.fenvevo.core.data.database.MIGRATION_4_5
import io.fenvevo.core.data.database.MIGRATION_5_6
import io.fenvevo.core.data.database.MIGRATION_6_7
import io.fenvevo.core.data.di.DefaultProfileCallback
import io.fenvevo.core.data.repository.EventLogRepositoryImpl
import io.fenvevo.core.data.repository.FirewallRuleRepositoryImpl
import io.fenvevo.core.data.repository.InstalledAppsRepositoryImpl
import io.fenvevo.core.data.repository.ProfileRepositoryImpl
import io.fenvevo.core.data.repository.SettingsRepositoryImpl
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.data.source.PackageManagerAppSource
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
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The view model's rules, with the repositories built as the Dagger component's providers build them. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.databaseBuilder(app, FenveVoDatabase::class.java, "fenvevo.db")
        .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
        .addCallback(DefaultProfileCallback())
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
    private val eventLog = EventLogRepositoryImpl(db.eventLogDao())
    private val profiles = ProfileRepositoryImpl(db.profileDao(), db.appFirewallStateDao(), eventLog)
    private val rules = FirewallRuleRepositoryImpl(db.appFirewallStateDao(), db.profileDao(), eventLog)
    private val installedApps = InstalledAppsRepositoryImpl(PackageManagerAppSource(app))
    private val settings = SettingsRepositoryImpl(app.fenveVoDataStore)
    private val collectors = CoroutineScope(Dispatchers.Main)

    @Before
    fun installApps() {
        install("com.zoom", "Zoom")
        install("com.alpha", "alpha")
        install("com.maps", "Maps")
        install("com.settings", "Settings", system = true)
    }

    @After
    fun stop() {
        collectors.cancel()
        db.close()
    }

    @Test
    fun listsAppsWithoutSystemAndOwnAppAllowedOnWifiFirstThenByLabel() {
        val vm = newViewModel()
        assertEquals(AppsUiState.Loading, vm.uiState.value)
        vm.refresh()
        assertEquals(listOf("alpha", "Maps", "Zoom"), labels(awaitLoaded(vm) { it.items.size == 3 }))

        vm.setAllowed("com.zoom", NetworkType.WIFI, true)
        val allowed = awaitLoaded(vm) { it.allowedCount == 1 }
        assertEquals(listOf("Zoom", "alpha", "Maps"), labels(allowed))
        assertFalse(allowed.items.first().isMobileAllowed)

        // Mobile is stored beside Wi-Fi and keeps it; an app installed later shows after a refresh.
        vm.setAllowed("com.zoom", NetworkType.MOBILE, true)
        install("com.beta", "Beta")
        vm.refresh()
        val loaded = awaitLoaded(vm) { it.items.size == 4 && it.items.first().isMobileAllowed }
        assertTrue(loaded.items.first().isAllowed)
        assertEquals(listOf("Zoom", "alpha", "Beta", "Maps"), labels(loaded))
    }

    @Test
    fun searchMatchesTrimmedLabelIgnoringCaseAndSaysWhenNothingMatches() {
        val vm = newViewModel()
        vm.refresh()
        vm.searchQuery.value = "  mA "
        assertEquals(listOf("Maps"), labels(awaitLoaded(vm) { it.searchTerm == "  mA " }))
        vm.searchQuery.value = "com"
        val none = awaitLoaded(vm) { it.searchTerm == "com" }
        assertTrue(none.isSearchEmpty && none.items.isEmpty())
    }

    @Test
    fun systemAppsShowWhenTurnedOnAndTheChoiceIsKept() {
        val vm = newViewModel()
        vm.refresh()
        vm.setShowSystemApps(true)
        assertTrue("Settings" in labels(awaitLoaded(vm) { it.items.size == 4 }))

        val again = newViewModel()
        again.refresh()
        awaitLoaded(again) { it.items.size == 4 }
        until { again.showSystemAppsFlow.value }
        // The DataStore outlives this test in the process: put the setting back.
        again.setShowSystemApps(false)
        until { !again.showSystemAppsFlow.value }
    }

    @Test
    fun switchesShowTheRulesOfTheActiveProfile() {
        val work = runBlocking { profiles.createProfile("Work") }
        val vm = newViewModel()
        vm.refresh()
        vm.setAllowed("com.zoom", NetworkType.WIFI, true)
        awaitLoaded(vm) { it.allowedCount == 1 && it.profiles.size == 2 }

        // The profile list and the rules arrive by separate flows: wait for both.
        vm.setActiveProfile(work)
        val onWork = awaitLoaded(vm) { s -> s.profiles.single { it.isActive }.id == work && s.allowedCount == 0 }
        vm.setAllowed("com.maps", NetworkType.WIFI, true)
        awaitLoaded(vm) { it.allowedCount == 1 }

        vm.setActiveProfile(onWork.profiles.single { !it.isActive }.id)
        val back = awaitLoaded(vm) { s -> s.profiles.single { it.isActive }.id != work && s.items.first().app.label == "Zoom" }
        assertEquals(1, back.allowedCount)
    }

    private fun newViewModel() = AppsViewModel(installedApps, rules, settings, profiles).also { vm ->
        collectors.launch { vm.uiState.collect {} }
        collectors.launch { vm.showSystemAppsFlow.collect {} }
    }

    private fun install(packageName: String, label: String, system: Boolean = false) {
        val info = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = info
        })
    }

    private fun labels(state: AppsUiState.Loaded) = state.items.map { it.app.label }

    private fun awaitLoaded(vm: AppsViewModel, condition: (AppsUiState.Loaded) -> Boolean): AppsUiState.Loaded {
        until { (vm.uiState.value as? AppsUiState.Loaded)?.let(condition) == true }
        return vm.uiState.value as AppsUiState.Loaded
    }

    private fun until(condition: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
