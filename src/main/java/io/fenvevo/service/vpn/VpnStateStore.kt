package io.fenvevo.service.vpn

import io.fenvevo.core.domain.model.EventType
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.core.domain.model.VpnRuntimeStatus
import io.fenvevo.core.domain.repository.EventLogRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * In-process holder of the current [VpnRuntimeState] and [VpnRuntimeStatus].
 * Protection on/off transitions are written to the event log.
 */
@Singleton
class VpnStateStore @Inject constructor(
    private val eventLog: EventLogRepository,
) {
    /**
     * status and state both begin here and are replaced together by updateState.
     */
    private val mutableStatus = MutableStateFlow(VpnRuntimeStatus.INITIAL)
    val status: StateFlow<VpnRuntimeStatus> = mutableStatus.asStateFlow()

    private val mutableState = MutableStateFlow<VpnRuntimeState>(VpnRuntimeState.Stopped)
    val state: StateFlow<VpnRuntimeState> = mutableState.asStateFlow()

    /**
     * state is written before status, so a collector of one may briefly see the other still old.
     */
    fun updateState(next: VpnRuntimeState) {
        val prevState = mutableState.value
        // Off states reset sinceMillis to 0; entering Running takes the current time, and Starting
        // or Running again carries the previous value over unchanged.
        val sinceMillis = when (next) {
            VpnRuntimeState.Stopped, VpnRuntimeState.Stopping, is VpnRuntimeState.Error -> 0L
            VpnRuntimeState.Running ->
                if (prevState is VpnRuntimeState.Running) mutableStatus.value.sinceMillis else System.currentTimeMillis()
            else -> mutableStatus.value.sinceMillis
        }
        mutableState.value = next
        mutableStatus.value = VpnRuntimeStatus(state = next, sinceMillis = sinceMillis)

        when {
            // Logs only on edges. Running→Running logs nothing, and Error logs no "off".
            // Running→Error→Stopped logs "turned off" once, at Stopped.
            next is VpnRuntimeState.Running && prevState !is VpnRuntimeState.Running ->
                eventLog.log(EventType.PROTECTION, "Protection turned on")
            next is VpnRuntimeState.Stopped && prevState !is VpnRuntimeState.Stopped ->
                eventLog.log(EventType.PROTECTION, "Protection turned off")
        }
    }
}
