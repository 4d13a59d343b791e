/*
 * Hosts the Compose UI. On creation it starts an alarm sync, reads once whether onboarding is done
 * to choose the start route, and counts requests to open the stability hub that arrive with the
 * launch intent or with later intents.
 */
package io.fenvevo.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.fenvevo.app.ui.FenveVoApp
import io.fenvevo.core.data.schedule.ScheduleAlarmScheduler
import io.fenvevo.core.domain.repository.StabilityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var stabilityRepository: StabilityRepository

    @Inject
    lateinit var scheduleAlarmScheduler: ScheduleAlarmScheduler

    /**
     * A counter rather than a flag, so each request is a new value: 0 becomes 1 on launch, then 2
     * on a later intent, even if the first was already handled.
     */
    var pendingOpenStabilityHub by mutableStateOf(0)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Runs in the background and is not awaited before the content is set.
        lifecycleScope.launch { scheduleAlarmScheduler.sync() }
        // runBlocking holds the main thread until the first value arrives, so the start route is
        // known before setContent.
        val onboardingCompleted = runBlocking { stabilityRepository.observeOnboardingCompleted().first() }
        val startDestination = if (onboardingCompleted) "home" else "onboarding"

        // The extra is ignored at launch while onboarding is not done, since the start route is
        // then onboarding.
        if (intent?.getBooleanExtra("io.fenvevo.app.EXTRA_OPEN_STABILITY_HUB", false) == true && onboardingCompleted) {
            pendingOpenStabilityHub++
        }
        setContent { FenveVoApp(startDestination, pendingOpenStabilityHub) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("io.fenvevo.app.EXTRA_OPEN_STABILITY_HUB", false)) {
            // setContent reads this state, so the change recomposes FenveVoApp with the new
            // count.
            pendingOpenStabilityHub++
        }
    }
}
