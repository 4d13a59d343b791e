package io.fenvevo.core.domain.model

/**
 * Result of a backup import.
 */
sealed interface ImportResult {
    /**
     * Import succeeded.
     *
     * @param appliedRuleCount Number of rules applied.
     */
    data class Success(val appliedRuleCount: Int) : ImportResult

    /**
     * Import failed.
     *
     * @param reason A short description of the failure.
     */
    data class Failure(val reason: String) : ImportResult
}
