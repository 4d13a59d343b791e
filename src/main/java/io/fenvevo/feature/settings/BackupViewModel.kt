package io.fenvevo.feature.settings

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.fenvevo.core.domain.model.ImportResult
import io.fenvevo.core.domain.repository.BackupRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Connects the backup screen to [BackupRepository].
 *
 * Reads and writes the file contents itself via the ContentResolver.
 */
@HiltViewModel
class BackupViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val backupRepository: BackupRepository,
) : ViewModel() {

    /** A short status line to show after an export or import. Null means nothing to
     *  report yet.
     */
    private val _state = MutableStateFlow<String?>(null)
    val state: StateFlow<String?> = _state.asStateFlow()

    fun export(uri: Uri) {
        viewModelScope.launch {
            // Failures from exportToJson and from the write both become the status message instead
            // of escaping the coroutine; a null stream is turned into an exception by error().
            val status = runCatching {
                val backup = backupRepository.exportToJson()
                // Only the file I/O moves to the IO dispatcher; exportToJson runs on
                // viewModelScope's dispatcher.
                withContext(Dispatchers.IO) {
                    // "wt" truncates, so a longer file that was there before leaves no tail behind.
                    context.contentResolver.openOutputStream(uri, "wt")
                        ?.use { it.write(backup.toByteArray()) }
                        ?: error("couldn't open the file for writing")
                }
                "Backup saved."
            }.getOrElse { error ->
                "Couldn't save the backup: ${error.message}"
            }
            _state.value = status
        }
    }

    fun `import`(uri: Uri) {
        viewModelScope.launch {
            val json = runCatching {
                withContext(Dispatchers.IO) {
                    // The whole file is read into memory and decoded as UTF-8.
                    context.contentResolver.openInputStream(uri)
                        ?.use { it.readBytes().toString(Charsets.UTF_8) }
                        ?: error("couldn't open the file for reading")
                }
            }.getOrElse { error ->
                _state.value = "Couldn't read the file: ${error.message}"
                // Stops here so importFromJson never runs when the file could not be read.
                return@launch
            }
            val result = backupRepository.importFromJson(json)
            // A Failure's reason becomes the status text unchanged.
            _state.value = when (result) {
                is ImportResult.Success -> "Restored ${result.appliedRuleCount} app rule(s) from backup."
                is ImportResult.Failure -> result.reason
            }
        }
    }
}
