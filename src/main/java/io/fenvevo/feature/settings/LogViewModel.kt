package io.fenvevo.feature.settings

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenvevo.core.domain.model.EventType
import io.fenvevo.core.domain.repository.EventLogRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Holds the on-device event log. Has a type filter and can export the full log to a text file. */
@HiltViewModel
class LogViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eventLogRepository: EventLogRepository,
) : ViewModel() {

    private val typeFilter = MutableStateFlow<EventType?>(null)

    /**
     * Filtering runs after the 500-row cap, so a filtered list shows only matches among the 500
     * newest entries, even if older matches exist.
     */
    val uiState: StateFlow<LogUiState> =
        combine(eventLogRepository.observeRecent(limit = 500), typeFilter) { entries, filter ->
            LogUiState(
                entries = if (filter == null) entries else entries.filter { it.type == filter },
                filter = filter,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            LogUiState(entries = emptyList(), filter = null),
        )

    private val _exportStatus = MutableStateFlow<String?>(null)
    val exportStatusFlow: StateFlow<String?> = _exportStatus.asStateFlow()

    /** Pass null for "All". */
    fun setFilter(type: EventType?) {
        typeFilter.value = type
    }

    fun clear() {
        viewModelScope.launch { eventLogRepository.clear() }
    }

    /** Writes the full log as text to [uri]. */
    fun export(uri: Uri) {
        viewModelScope.launch {
            val result = runCatching {
                // The type filter isn't passed here, so the export ignores the on-screen filter.
                val text = eventLogRepository.exportToText()
                withContext(Dispatchers.IO) {
                    // openOutputStream can return null; the elvis turns that into an exception so
                    // it is reported as a failure. use closes the stream even when the write
                    // throws. "wt" truncates a longer file that was there before.
                    context.contentResolver.openOutputStream(uri, "wt")?.use { stream ->
                        stream.write(text.toByteArray(Charsets.UTF_8))
                    } ?: error("couldn't open the file for writing")
                }
            }
            _exportStatus.value = result.fold(
                onSuccess = { "History saved." },
                onFailure = { "Couldn't save history: ${it.message}" },
            )
        }
    }
}
