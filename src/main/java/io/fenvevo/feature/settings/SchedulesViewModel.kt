/*
 * Exposes schedules and profiles as one observable screen state and forwards add, delete and
 * enable changes to the schedule repository. Each change is launched in the view model scope and
 * returns at once, so its result reaches the screen only through a later emission of state.
 */
package io.fenvevo.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.model.Schedule
import io.fenvevo.core.domain.repository.ProfileRepository
import io.fenvevo.core.domain.repository.ScheduleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Backs the schedules screen. The add/edit form needs profiles, so they are
 * combined with the schedules into one state.
 */
@HiltViewModel
class SchedulesViewModel @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Shows empty lists until both streams have emitted, then rebuilds on any change; upstream
     * stays collected five seconds after the last subscriber leaves, so a quick rotation does not
     * restart it.
     */
    val state: StateFlow<SchedulesUiState> = combine(
        scheduleRepository.observeSchedules(),
        profileRepository.observeProfiles(),
    ) { schedules, profiles ->
        SchedulesUiState(schedules = schedules, profiles = profiles)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SchedulesUiState(schedules = emptyList(), profiles = emptyList()),
    )

    /**
     * Returns before the upsert runs.
     */
    fun addSchedule(profileId: Long, minuteOfDay: Int, daysOfWeekMask: Int) {
        viewModelScope.launch {
            // New schedules get id 0 (assigned on insert) and start enabled.
            scheduleRepository.upsert(
                Schedule(
                    id = 0L,
                    profileId = profileId,
                    minuteOfDay = minuteOfDay,
                    daysOfWeekMask = daysOfWeekMask,
                    enabled = true,
                ),
            )
        }
    }

    /**
     * Like setEnabled, this is cancelled if the view model is cleared first.
     */
    fun delete(scheduleId: Long) {
        viewModelScope.launch { scheduleRepository.delete(scheduleId) }
    }

    fun setEnabled(scheduleId: Long, enabled: Boolean) {
        viewModelScope.launch { scheduleRepository.setEnabled(scheduleId, enabled) }
    }
}
