package io.fenvevo.core.domain.repository

import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun observeProfiles(): Flow<Any>
    /**
     * Returns Any; the other calls address profiles by a Long id.
     */
    suspend fun createProfile(name: String): Any
    suspend fun activateProfile(profileId: Long)
    suspend fun renameProfile(id: Long, newName: String)
    suspend fun deleteProfile(id: Long)
}
