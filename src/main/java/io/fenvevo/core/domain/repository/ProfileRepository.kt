package io.fenvevo.core.domain.repository

import io.fenvevo.core.domain.model.Profile
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun observeProfiles(): Flow<List<Profile>>
    /**
     * Returns the new profile's id; the other calls address profiles by that Long id.
     */
    suspend fun createProfile(name: String): Long
    suspend fun renameProfile(id: Long, name: String)
    suspend fun setActiveProfile(id: Long)
    suspend fun deleteProfile(id: Long)
}
