/*
 * Onboarding flag and per-checklist-item dismissal, each observed as a Boolean Flow and changed
 * through suspend setters.
 */
package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.StabilityChecklistItem
import kotlinx.coroutines.flow.Flow

interface StabilityRepository {
    fun observeOnboardingCompleted(): Flow<Boolean>
    /**
     * It takes no parameter, so this interface can't unset onboarding.
     */
    suspend fun setOnboardingCompleted()
    /**
     * Dismissal is observed per item as Boolean.
     */
    fun observeDismissed(item: StabilityChecklistItem): Flow<Boolean>
    suspend fun setDismissed(item: StabilityChecklistItem, dismissed: Boolean)
}
