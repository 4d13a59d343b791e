/*
 * Records an app event history in a database table through EventLogDao and reads it back. log
 * writes on its own background scope and then trims the table. exportToText turns every stored row
 * into a plain-text report. observeRecent maps stored rows to domain entries as a Flow. log, clear
 * and both readers all share the same table.
 */
package io.fenvevo.core.data.repository

import io.fenvevo.core.data.database.dao.EventLogDao
import io.fenvevo.core.data.database.entity.EventLogEntity
import io.fenvevo.core.domain.model.EventLogEntry
import io.fenvevo.core.domain.model.EventType
import io.fenvevo.core.domain.repository.EventLogRepository
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fire-and-forget: callers ([log]) return immediately, write on a background scope. A logging
 * failure must never break the action we were recording.
 */
@Singleton
class EventLogRepositoryImpl @Inject constructor(
    private val eventLogDao: EventLogDao,
) : EventLogRepository {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later log calls still
     * run; the scope is never cancelled.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun log(type: EventType, detail: String, packageName: String?) {
        scope.launch {
            // Any exception from the insert or the trim is caught and dropped, so a failed write
            // vanishes silently.
            runCatching {
                eventLogDao.insert(
                    EventLogEntity(
                        timestampMs = System.currentTimeMillis(),
                        type = type.name,
                        packageName = packageName,
                        detail = detail,
                    )
                )
                // Trimming runs after the insert in the same coroutine, so the new row counts
                // toward the 1000 limit.
                eventLogDao.trimToMostRecent(1000)
            }
        }
    }

    override suspend fun exportToText(): String {
        // Uses the device's default time zone, so epoch 0 prints as 1970-01-01 00:00:00 only on a
        // UTC device.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
        val header = "FenveVo event history (actions FenveVo performed — not network traffic)\n-----\n"
        // An empty table yields the header alone, and a null packageName prints as a dash.
        return header + eventLogDao.getAll().joinToString("\n") { event ->
            val time = formatter.format(Instant.ofEpochMilli(event.timestampMs))
            "$time  ${event.type}  ${event.packageName ?: "—"}  ${event.detail}"
        }
    }

    override suspend fun clear() {
        eventLogDao.clear()
    }

    /**
     * A stored type string that matches no EventType constant maps to RULE_CHANGED instead of
     * throwing.
     */
    override fun observeRecent(limit: Int): Flow<List<EventLogEntry>> =
        eventLogDao.observeRecent(limit).map { entities ->
            entities.map { entity ->
                EventLogEntry(
                    id = entity.id,
                    timestampMs = entity.timestampMs,
                    type = runCatching { EventType.valueOf(entity.type) }.getOrDefault(EventType.RULE_CHANGED),
                    packageName = entity.packageName,
                    detail = entity.detail,
                )
            }
        }
}
