/*
 * Bundles the current schedules and profiles into one immutable state value.
 */
package io.fenvevo.feature.settings

import io.fenvevo.core.domain.model.Profile
import io.fenvevo.core.domain.model.Schedule

data class SchedulesUiState(
    val schedules: List<Schedule>,
    val profiles: List<Profile>,
)
