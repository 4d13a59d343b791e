package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.StabilityChecklistItem
import kotlinx.coroutines.flow.Flow

interface StabilityRepository {
    fun observeChecklist(): Flow<Any>
    suspend fun setItemChecked(item: StabilityChecklistItem, checked: Boolean)
    /**
     * Dismissal is observed per item as Boolean, unlike the Any-typed checklist flow.
     */
    fun observeDismissed(item: StabilityChecklistItem): Flow<Boolean>
    suspend fun resetChecklist()
}
