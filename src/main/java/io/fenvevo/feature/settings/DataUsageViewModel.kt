package io.fenvevo.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.model.DataLimit
import io.fenvevo.core.domain.model.DataUsage
import io.fenvevo.core.domain.repository.DataUsageRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Backs the Data usage screen — one flow that says how much has moved since the counter was reset,
 *  what the cap is and whether it is on, and whether the lockdown is active. */
@HiltViewModel
class DataUsageViewModel @Inject constructor(
    private val repository: DataUsageRepository,
) : ViewModel() {

    /**
     * WhileSubscribed(5_000) keeps the three repository flows running for 5 s after the last
     * collector leaves, so a screen rotation doesn't restart them. combine emits only once all
     * three have emitted, and until then the screen shows zero usage with the cap off.
     */
    val uiState: StateFlow<DataUsageUiState> = combine(
        repository.usageFlow,
        repository.limitFlow,
        repository.lockdownFlow,
    ) { usage, limit, lockdownActive ->
        DataUsageUiState(usage = usage, limit = limit, lockdownActive = lockdownActive)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        DataUsageUiState(
            usage = DataUsage(0, 0),
            limit = DataLimit(enabled = false, limitBytes = 0),
            lockdownActive = false,
        ),
    )

    private val _resetDone = MutableStateFlow(false)
    val resetDoneFlow: StateFlow<Boolean> = _resetDone.asStateFlow()

    /**
     * The flag is raised only after the repository reset finishes; dismissResetDone lowers it.
     */
    fun resetCounter() {
        viewModelScope.launch {
            repository.resetCounter()
            _resetDone.value = true
        }
    }

    fun dismissResetDone() {
        _resetDone.value = false
    }

    fun setLimit(limitBytes: Long, enabled: Boolean) {
        viewModelScope.launch { repository.setLimit(limitBytes, enabled) }
    }

    fun setLimitEnabled(enabled: Boolean) {
        viewModelScope.launch { repository.setLimitEnabled(enabled) }
    }
}
