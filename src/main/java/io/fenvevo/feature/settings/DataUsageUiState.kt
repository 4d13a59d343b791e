/*
 * Groups current data usage, its limit and the lockdown flag into one value-compared state.
 */
package io.fenvevo.feature.settings

import io.fenvevo.core.domain.model.DataLimit
import io.fenvevo.core.domain.model.DataUsage

data class DataUsageUiState(
    val usage: DataUsage,
    val limit: DataLimit,
    val lockdownActive: Boolean
)
