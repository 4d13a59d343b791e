/*
 * Handles the apply-schedule and boot broadcasts by handing the work to the injected
 * ScheduleAlarmScheduler on a background coroutine. goAsync keeps the broadcast alive after
 * onReceive returns, and the finally block finishes it whether the scheduler calls succeed or
 * throw.
 */
package io.fenvevo.app.schedule

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import io.fenvevo.core.data.schedule.ScheduleAlarmScheduler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScheduleReceiver : Hilt_ScheduleReceiver() {
    @Inject
    lateinit var scheduler: ScheduleAlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects scheduler here, so this call must run before scheduler is
        // used.
        super.onReceive(context, intent)
        val pendingResult = goAsync()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        scope.launch {
            try {
                when (intent.action) {
                    "io.fenvevo.app.action.APPLY_SCHEDULE" -> {
                        val id = intent.getLongExtra("schedule_id", -1L)
                        // -1 is the default for a missing extra, so an intent without schedule_id
                        // is ignored.
                        if (id != -1L) {
                            scheduler.handleApply(id)
                        }
                    }
                    Intent.ACTION_BOOT_COMPLETED -> {
                        scheduler.applyEffectiveNow()
                        scheduler.sync()
                    }
                }
            } finally {
                pendingResult.finish()
            }
        }
    }
}
