/*
 * Maps stored profile rows to domain profiles and wraps DAO writes to create, rename, activate and
 * delete profiles, trimming names before storage. Activating a profile logs a profile-switched
 * event. Deletion skips the last remaining profile and clears that profile's app firewall states
 * before removing its row. If the deleted profile was active, the first remaining profile is
 * activated.
 */
package io.fenvevo.core.data.repository

import io.fenvevo.core.data.database.dao.AppFirewallStateDao
import io.fenvevo.core.data.database.dao.ProfileDao
import io.fenvevo.core.data.database.entity.ProfileEntity
import io.fenvevo.core.domain.model.EventType
import io.fenvevo.core.domain.model.Profile
import io.fenvevo.core.domain.repository.EventLogRepository
import io.fenvevo.core.domain.repository.ProfileRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val profileDao: ProfileDao,
    private val appFirewallStateDao: AppFirewallStateDao,
    private val eventLogRepository: EventLogRepository,
) : ProfileRepository {

    override fun observeProfiles(): Flow<List<Profile>> =
        profileDao.observeAll().map { rows -> rows.map(ProfileEntity::toDomain) }

    override suspend fun createProfile(name: String): Long =
        profileDao.insert(
            ProfileEntity(
                name = name.trim(),
                isActive = false,
                createdAt = System.currentTimeMillis(),
            ),
        )

    override suspend fun renameProfile(id: Long, name: String) {
        profileDao.rename(id, name.trim())
    }

    override suspend fun setActiveProfile(id: Long) {
        profileDao.setActive(id)
        // The name is read after activation; if no row has this id, the fallback is used, so id 7
        // logs "Switched to \"profile #7\"".
        val name = profileDao.nameOf(id) ?: "profile #$id"
        eventLogRepository.log(EventType.PROFILE_SWITCHED, "Switched to \"$name\"", null)
    }

    override suspend fun deleteProfile(id: Long) {
        // A count of 1 or 0 returns without deleting anything.
        if (profileDao.count() <= 1) return
        // This is checked before the delete, while the row still exists.
        val wasActive = profileDao.activeId() == id
        appFirewallStateDao.deleteForProfile(id)
        profileDao.delete(id)
        if (wasActive) profileDao.firstProfile()?.let { profileDao.setActive(it.id) }
    }
}

private fun ProfileEntity.toDomain() = Profile(id = id, name = name, isActive = isActive)
