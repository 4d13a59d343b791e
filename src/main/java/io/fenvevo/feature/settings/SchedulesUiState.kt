package io.fenvevo.feature.settings

/**
 * Schedules and the profile list, held together as one screen state.
 */
data class SchedulesUiState(
    val schedules: List<Schedule>,
    val profiles: List<Profile>,
)
