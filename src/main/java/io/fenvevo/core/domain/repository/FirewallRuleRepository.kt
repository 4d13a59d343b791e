package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.NetworkType
import kotlinx.coroutines.flow.Flow

interface FirewallRuleRepository {
    fun observeRules(): Flow<Any>
    suspend fun addRule(packageName: String, networkType: NetworkType, enabled: Boolean)
    /**
     * Sets both network flags in one call; addRule sets one NetworkType only.
     */
    suspend fun setRule(packageName: String, wifi: Boolean, mobile: Boolean)
    suspend fun setRuleEnabled(ruleId: String, enabled: Boolean)
}
