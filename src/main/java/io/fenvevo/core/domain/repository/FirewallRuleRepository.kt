package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.FirewallRule
import io.fenvevo.core.domain.model.NetworkType
import kotlinx.coroutines.flow.Flow

interface FirewallRuleRepository {
    fun observeRulesByPackage(): Flow<Map<String, FirewallRule>>
    suspend fun setAllowedOnAll(packageName: String, allowed: Boolean)
    /**
     * Sets both network flags in one call; setAllowed sets one NetworkType only.
     */
    suspend fun setRule(packageName: String, allowedWifi: Boolean, allowedMobile: Boolean)
    suspend fun setAllowed(packageName: String, networkType: NetworkType, allowed: Boolean)
}
