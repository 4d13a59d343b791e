/*
 * Three update-check outcomes; only UpdateAvailable carries the found AvailableUpdate.
 */
package io.fenvevo.core.domain.model

sealed interface UpdateCheckResult {
    data class UpdateAvailable(val update: AvailableUpdate) : UpdateCheckResult
    data object UpToDate : UpdateCheckResult
    data object Failed : UpdateCheckResult
}
