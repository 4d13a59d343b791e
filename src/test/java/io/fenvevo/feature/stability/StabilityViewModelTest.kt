/*
 * Builds StabilityViewModel directly and drives its state through Robolectric shadows for battery
 * optimisation, notification permission and the manufacturer string. It gets a
 * StabilityRepositoryImpl on the app's DataStore, a VpnControllerImpl fed by a VpnStateStore, and
 * AndroidSystemSignals. Every model from newViewModel gets a collector in collectors on the main
 * dispatcher, so its uiState is collected. await and until then poll uiState.value while idling
 * the main looper that collection runs on. After each test the collectors are cancelled, the
 * database is closed and the DataStore is cleared, so dismissals and onboarding never carry over.
 */
package io.fenvevo.feature.stability

import android.Manifest
import android.app.Application
import android.os.Build
import android.os.PowerManager
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.repository.EventLogRepositoryImpl
import io.fenvevo.core.data.repository.StabilityRepositoryImpl
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.domain.model.DegradedReason
import io.fenvevo.core.domain.model.ProtectionLevel
import io.fenvevo.core.domain.model.RecommendedAction
import io.fenvevo.core.domain.model.StabilityChecklistItem
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.feature.stability.oem.OemGuidance
import io.fenvevo.service.vpn.VpnControllerImpl
import io.fenvevo.service.vpn.VpnStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** The hub's summary, cards, OEM guidance and kept choices, with the repositories and signals the component builds. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StabilityViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = StabilityRepositoryImpl(app.fenveVoDataStore)
    private val db = Room.databaseBuilder(app, FenveVoDatabase::class.java, "fenvevo.db").build()
        .also { it.openHelper.writableDatabase } // opened now, so close() never meets an open in flight (Room deadlocks on that)
    private val store = VpnStateStore(EventLogRepositoryImpl(db.eventLogDao()))
    /**
     * Runs on the main looper, which until drives by idling it; clear cancels it after each test.
     */
    private val collectors = CoroutineScope(Dispatchers.Main)

    @After
    fun clear() {
        collectors.cancel()
        db.close()
        runBlocking { app.fenveVoDataStore.edit { it.clear() } }
    }

    @Test
    fun summaryIsDegradedWithReasonsUntilTheSettingsAreFixedAndOffWhenTheVpnFailed() {
        // Robolectric's defaults leave battery optimisation on and POST_NOTIFICATIONS ungranted,
        // so a running VPN reads as Degraded.
        store.updateState(VpnRuntimeState.Running)
        val vm = newViewModel()
        val degraded = await(vm) { it.protection.level is ProtectionLevel.Degraded }
        // Reasons and actions both list battery first, then notifications, and each action sits at
        // the same index as its reason.
        assertEquals(listOf(DegradedReason.BatteryRestricted, DegradedReason.NotificationsBlocked), degraded.protection.degradedReasons)
        assertEquals(
            listOf(RecommendedAction.OpenBatterySettings, RecommendedAction.OpenNotificationSettings),
            degraded.protection.recommendedActions,
        )
        assertEquals(BatteryCardState.ActionAvailable, degraded.battery)
        assertEquals(NotificationCardState.ActionAvailable, degraded.notifications)

        // The user comes back from Android's settings: the resume refresh re-reads them.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        vm.refresh()
        // With both settings fixed and the VPN running, the level reaches On and both cards read
        // Done.
        val on = await(vm) { it.protection.level == ProtectionLevel.On }
        assertEquals(BatteryCardState.Done, on.battery)
        assertEquals(NotificationCardState.Done, on.notifications)

        // An Error state overrides the fixed settings: the level is Off and VpnRestartFailed is
        // the only reason.
        store.updateState(VpnRuntimeState.Error("tun failed"))
        val failed = await(vm) { it.protection.degradedReasons == listOf(DegradedReason.VpnRestartFailed) }
        assertEquals(ProtectionLevel.Off, failed.protection.level)
        assertEquals(listOf(RecommendedAction.RestartProtection), failed.protection.recommendedActions)
    }

    @Test
    fun notNowIsKeptForTheNextHubAndUndoBringsTheCardBack() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        store.updateState(VpnRuntimeState.Running)
        val vm = newViewModel()
        vm.setDismissed(StabilityChecklistItem.Battery, true)
        vm.setDismissed(StabilityChecklistItem.AlwaysOnVpn, true)
        vm.setDismissed(StabilityChecklistItem.Oem, true)
        // Only battery and OEM are awaited here; the always-on VPN dismissal is checked on the
        // reopened model.
        await(vm) { it.battery == BatteryCardState.Dismissed && it.oem.dismissed }

        // A second model reads the dismissals back from the DataStore, so they outlive the model
        // that made them.
        val reopened = await(newViewModel()) { it.battery == BatteryCardState.Dismissed }
        // A dismissed battery card no longer degrades protection: the level is On although battery
        // optimisation is still on.
        assertEquals(ProtectionLevel.On, reopened.protection.level)
        assertEquals(AlwaysOnVpnCardState.Dismissed, reopened.alwaysOnVpn)
        assertEquals(true, reopened.oem.dismissed)

        vm.setDismissed(StabilityChecklistItem.Battery, false)
        val undone = await(vm) { it.battery == BatteryCardState.ActionAvailable }
        // Undo restores BatteryRestricted as the only reason, since notifications were granted at
        // the start.
        assertEquals(listOf(DegradedReason.BatteryRestricted), undone.protection.degradedReasons)
    }

    @Test
    fun manufacturerStepsAreMatchedIgnoringCaseAndSpacesWithAGenericFallback() {
        val original = Build.MANUFACTURER
        // Build.MANUFACTURER is a static final field, so it is set through reflection; padding and
        // mixed case must still match the lower-case key, and the display name comes from the
        // block without the padding.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", " Samsung ")
        val vm = newViewModel()
        assertEquals("Samsung", await(vm) { it.oem.block.manufacturerKey == "samsung" }.oem.block.displayName)

        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Acme")
        // refresh re-reads the manufacturer, and an unmatched one falls back to the generic block.
        vm.refresh()
        await(vm) { it.oem.block == OemGuidance.genericBlock }
        // Put back so later tests in the same process see the real value.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", original)
    }

    @Test
    fun completingOnboardingIsStored() {
        // The callback is empty because only the stored flag is checked.
        newViewModel().completeOnboarding {}
        until { runBlocking { repository.observeOnboardingCompleted().first() } }
    }

    /** Built the way the component's view-model provider builds it. */
    private fun newViewModel() = StabilityViewModel(repository, VpnControllerImpl(app, store), AndroidSystemSignals(app))
        .also { vm -> collectors.launch { vm.uiState.collect {} } }

    private fun await(vm: StabilityViewModel, condition: (StabilityUiState) -> Boolean): StabilityUiState {
        // Reads value directly rather than collecting, so the condition sees whatever idling the
        // looper has produced so far.
        until { condition(vm.uiState.value) }
        return vm.uiState.value
    }

    private fun until(condition: () -> Boolean) {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds plus idle
        // time, before failing.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            // A non-local return out of repeat's inline lambda ends until as soon as the condition
            // holds.
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
