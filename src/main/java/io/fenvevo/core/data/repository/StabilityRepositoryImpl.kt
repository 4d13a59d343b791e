/*
 * Stores the onboarding-completed flag and one dismissed flag per stability checklist item as
 * booleans in a Preferences DataStore. Reads map the DataStore data stream to a single flag, with
 * an unset key reading as false. Writes go through edit, which applies the change as one atomic
 * update.
 */
package io.fenvevo.core.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import io.fenvevo.core.domain.model.StabilityChecklistItem
import io.fenvevo.core.domain.repository.StabilityRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class StabilityRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : StabilityRepository {

    /**
     * Built once and returned to every caller. It reads false until setOnboardingCompleted has
     * been called.
     */
    private val onboardingCompletedFlow: Flow<Boolean> =
        dataStore.data.map { preferences -> preferences[Keys.onboardingCompleted] ?: false }

    override fun observeOnboardingCompleted(): Flow<Boolean> {
        return onboardingCompletedFlow
    }

    /**
     * Only ever writes true; nothing in this class clears the flag.
     */
    override suspend fun setOnboardingCompleted() {
        dataStore.edit { preferences ->
            preferences[Keys.onboardingCompleted] = true
        }
    }

    /**
     * Builds a new mapped flow on each call. An item never dismissed reads as false.
     */
    override fun observeDismissed(item: StabilityChecklistItem): Flow<Boolean> {
        return dataStore.data.map { preferences -> preferences[item.toKey()] ?: false }
    }

    override suspend fun setDismissed(
        item: StabilityChecklistItem,
        dismissed: Boolean,
    ) {
        dataStore.edit { preferences ->
            preferences[item.toKey()] = dismissed
        }
    }

    /**
     * The when has no else branch, so adding an item case does not compile until it is given a key
     * here.
     */
    private fun StabilityChecklistItem.toKey() = when (this) {
        StabilityChecklistItem.Battery -> Keys.batteryDismissed
        StabilityChecklistItem.Notifications -> Keys.notificationDismissed
        StabilityChecklistItem.AlwaysOnVpn -> Keys.alwaysOnVpnDismissed
        StabilityChecklistItem.Oem -> Keys.oemDismissed
    }

    /**
     * These strings name the values on disk; renaming one makes previously saved flags read as
     * unset.
     */
    private object Keys {
        val onboardingCompleted = booleanPreferencesKey("onboarding_completed")
        val batteryDismissed = booleanPreferencesKey("battery_guidance_dismissed")
        val notificationDismissed = booleanPreferencesKey("notification_guidance_dismissed")
        val alwaysOnVpnDismissed = booleanPreferencesKey("always_on_vpn_guidance_dismissed")
        val oemDismissed = booleanPreferencesKey("oem_guidance_dismissed")
    }
}
