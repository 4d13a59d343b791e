/*
 * Holds update-check state: the auto-check toggle is read from and written to the repository,
 * while manual check progress and the latest result live in local flows. checkNow sends every
 * write to those flows through one tracked job.
 */
package io.fenvevo.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenvevo.core.domain.model.UpdateCheckResult
import io.fenvevo.core.domain.repository.UpdateRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val repository: UpdateRepository,
) : ViewModel() {
    /**
     * Reads false until the repository's first emission.
     */
    val autoCheckEnabled: StateFlow<Boolean> =
        repository.observeAutoCheckEnabled().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private val _isChecking = MutableStateFlow(false)
    val isChecking: StateFlow<Boolean> = _isChecking.asStateFlow()

    /**
     * Null until a check finishes.
     */
    private val _checkResult = MutableStateFlow<UpdateCheckResult?>(null)
    val checkResultFlow: StateFlow<UpdateCheckResult?> = _checkResult.asStateFlow()

    /**
     * Latest check job, kept so the next checkNow can cancel it.
     */
    private var checkJob: Job? = null

    /**
     * Every call starts a new check and cancels one still running, so isChecking is true until
     * the newest check ends and no older result replaces its result.
     */
    fun checkNow() {
        checkJob?.cancel()
        checkJob = viewModelScope.launch {
            // Set again in each new job because a cancelled one stops before resetting the flag.
            _isChecking.value = true
            _checkResult.value = repository.checkNow()
            _isChecking.value = false
        }
    }

    fun setAutoCheckEnabled(enabled: Boolean) {
        viewModelScope.launch {
            repository.setAutoCheckEnabled(enabled)
        }
    }
}
