/*
 * Stores per-app network rules for whichever profile is currently active. Reads stream those rules
 * as a map keyed by package name. Writes first resolve the active profile and silently do nothing
 * when there is none; otherwise they upsert one row for that profile and package and log a
 * rule-change event. Single-network changes read the stored row and go through setRule, so both
 * flags are always written together.
 */
package io.fenvevo.core.data.repository

import io.fenvevo.core.data.database.dao.AppFirewallStateDao
import io.fenvevo.core.data.database.dao.ProfileDao
import io.fenvevo.core.data.database.entity.AppFirewallStateEntity
import io.fenvevo.core.domain.model.EventType
import io.fenvevo.core.domain.model.FirewallRule
import io.fenvevo.core.domain.model.NetworkType
import io.fenvevo.core.domain.repository.EventLogRepository
import io.fenvevo.core.domain.repository.FirewallRuleRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Singleton
class FirewallRuleRepositoryImpl @Inject constructor(
    private val firewallStateDao: AppFirewallStateDao,
    private val profileDao: ProfileDao,
    private val eventLogRepository: EventLogRepository,
) : FirewallRuleRepository {

    /**
     * flatMapLatest cancels the previous profile's query whenever the active id changes, so the
     * map only ever reflects the current profile. If two rows shared a package name, associate
     * would keep the last one.
     */
    override fun observeRulesByPackage(): Flow<Map<String, FirewallRule>> =
        profileDao.observeActiveId().flatMapLatest { profileId ->
            if (profileId == null) {
                flowOf(emptyMap())
            } else {
                firewallStateDao.observeForProfile(profileId).map { states ->
                    states.associate { state ->
                        state.packageName to FirewallRule(
                            packageName = state.packageName,
                            allowedWifi = state.allowedWifi,
                            allowedMobile = state.allowedMobile,
                        )
                    }
                }
            }
        }

    override suspend fun setAllowedOnAll(packageName: String, allowed: Boolean) {
        setRule(packageName, allowed, allowed)
    }

    override suspend fun setRule(packageName: String, allowedWifi: Boolean, allowedMobile: Boolean) {
        val profileId = profileDao.activeId() ?: return
        // The timestamp is taken at write time, so every call refreshes updatedAt even when the
        // flags are unchanged.
        firewallStateDao.upsert(
            AppFirewallStateEntity(
                profileId = profileId,
                packageName = packageName,
                allowedWifi = allowedWifi,
                allowedMobile = allowedMobile,
                updatedAt = System.currentTimeMillis(),
            ),
        )
        // Wi-Fi is checked before Mobile; for example, wifi=true and mobile=false gives "Allowed
        // on Wi-Fi only", and false/false gives "Blocked".
        val actionLabel = when {
            allowedWifi && allowedMobile -> "Allowed on Wi-Fi + Mobile"
            allowedWifi -> "Allowed on Wi-Fi only"
            allowedMobile -> "Allowed on Mobile only"
            else -> "Blocked"
        }
        eventLogRepository.log(EventType.RULE_CHANGED, "$actionLabel $packageName", packageName)
    }

    override suspend fun setAllowed(packageName: String, networkType: NetworkType, allowed: Boolean) {
        val profileId = profileDao.activeId() ?: return
        val current = firewallStateDao.get(profileId, packageName)
        // A package with no stored row counts as blocked on both networks, so allowing only WIFI
        // for it stores wifi=true and mobile=false.
        val wifi = current?.allowedWifi ?: false
        val mobile = current?.allowedMobile ?: false
        when (networkType) {
            NetworkType.WIFI -> setRule(packageName, allowed, mobile)
            NetworkType.MOBILE -> setRule(packageName, wifi, allowed)
        }
    }
}
