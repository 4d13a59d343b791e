package io.fenvevo.service.vpn

import android.content.Intent
import android.content.pm.PackageManager
import android.net.TrafficStats
import android.os.ParcelFileDescriptor
import dagger.hilt.android.AndroidEntryPoint
import io.fenvevo.app.R
import io.fenvevo.core.domain.model.FirewallRule
import io.fenvevo.core.domain.model.NetworkType
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.core.domain.repository.DataUsageRepository
import io.fenvevo.core.domain.repository.FirewallRuleRepository
import io.fenvevo.core.domain.repository.NetworkMonitor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The local VPN that does the blocking. Every app without an allow rule for the current network
 * (and, during the data-limit lockdown, every app) is routed into the tunnel, whose packets are
 * never forwarded. Allowed apps and this app are left out of the tunnel and reach the network.
 */
@AndroidEntryPoint
class FenveVoVpnService : Hilt_FenveVoVpnService() {

    @Inject lateinit var stateStore: VpnStateStore

    @Inject lateinit var firewallRuleRepository: FirewallRuleRepository

    @Inject lateinit var dataUsageRepository: DataUsageRepository

    @Inject lateinit var networkMonitor: NetworkMonitor

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** From START until a stop: re-applies the tunnel on every change and samples the traffic. */
    private var protection: Job? = null

    /** The last stop; a START that arrives while it runs waits for it. */
    private var stopping: Job? = null

    private var tunnel: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        when (intent?.action) {
            FenveVoVpnIntents.ACTION_STOP -> {
                shutdown(VpnServiceProvider(this, 1))
                START_NOT_STICKY
            }
            // START, the system's always-on start (action android.net.VpnService) and a restart
            // after the process died (null intent) all start protection.
            else -> {
                start()
                START_STICKY
            }
        }

    override fun onRevoke() {
        shutdown(VpnServiceProvider(this, 0))
    }

    override fun onDestroy() {
        scope.cancel()
        tunnel?.close()
        super.onDestroy()
    }

    private fun start() {
        // startForegroundService obliges this on every START, also when protection already runs.
        startForeground(VpnNotificationFactory.NOTIFICATION_ID, VpnNotificationFactory(this).create())
        if (protection != null) return
        stateStore.updateState(VpnRuntimeState.Starting)
        val previousStop = stopping
        protection = scope.launch {
            previousStop?.join()
            try {
                // Traffic from before this start is not counted.
                dataUsageRepository.primeBaseline(TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes())
                launch {
                    while (true) {
                        delay(SAMPLE_INTERVAL_MS)
                        sampleTraffic()
                    }
                }
                combine(
                    firewallRuleRepository.observeRulesByPackage(),
                    networkMonitor.observeNetwork(),
                    dataUsageRepository.lockdownFlow,
                ) { rules, network, lockdown -> passingApps(rules, network, lockdown) }
                    .distinctUntilChanged()
                    .collect { establish(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setErrorAndStop("Protection failed: ${e.message ?: e.javaClass.simpleName}")
            }
        }
    }

    /** The apps left out of the tunnel: those allowed on [network], and this app; none in lockdown. */
    private fun passingApps(rules: Map<String, FirewallRule>, network: NetworkType?, lockdown: Boolean): Set<String> {
        if (lockdown) return emptySet()
        val allowed = rules.values.filter { rule ->
            when (network) {
                NetworkType.WIFI -> rule.allowedWifi
                NetworkType.MOBILE -> rule.allowedMobile
                null -> false
            }
        }
        return allowed.mapTo(mutableSetOf(packageName)) { it.packageName }
    }

    private fun establish(passing: Set<String>) {
        val builder = Builder()
            .setSession(getString(R.string.app_name))
            .addAddress(TUNNEL_ADDRESS_V4, 32)
            .addRoute("0.0.0.0", 0)
            .addAddress(TUNNEL_ADDRESS_V6, 128)
            .addRoute("::", 0)
        for (packageName in passing) {
            try {
                builder.addDisallowedApplication(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                // A rule for an app that is not installed has nothing to let through.
            }
        }
        // null when the user has not granted (or has withdrawn) the VPN consent.
        val next = builder.establish() ?: return setErrorAndStop("VPN permission not granted")
        // The new interface replaces the old one before that is closed, so nothing slips through.
        tunnel?.close()
        tunnel = next
        stateStore.updateState(VpnRuntimeState.Running)
    }

    private suspend fun sampleTraffic() {
        dataUsageRepository.recordSample(TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes())
    }

    private fun shutdown(complete: () -> Any?) {
        stateStore.updateState(VpnRuntimeState.Stopping)
        val running = protection
        protection = null
        stopping = scope.launch {
            running?.cancelAndJoin()
            // Counts the traffic up to the stop.
            if (running != null) sampleTraffic()
            tunnel?.close()
            tunnel = null
            complete()
        }
    }

    private fun completeStop() {
        // A START that came in while stopping keeps the service running.
        if (protection != null) return
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        stateStore.updateState(VpnRuntimeState.Stopped)
    }

    private fun completeRevokeStop() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        // The platform's own handling of a revoke stops the service.
        super.onRevoke()
        stateStore.updateState(VpnRuntimeState.Stopped)
    }

    /**
     * The state stays Error, so the message reaches the user; the next START or STOP moves on.
     * Here and in the two completions the state changes last, once the service has let go.
     */
    private fun setErrorAndStop(message: String) {
        protection?.cancel()
        protection = null
        tunnel?.close()
        tunnel = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        stateStore.updateState(VpnRuntimeState.Error(message))
    }

    companion object {
        private const val SAMPLE_INTERVAL_MS = 5_000L
        private const val TUNNEL_ADDRESS_V4 = "10.111.0.1"
        private const val TUNNEL_ADDRESS_V6 = "fd00:111::1"

        // Called from the Java stop callbacks (VpnServiceProvider, HomeActionCallback), which
        // return the result as a Function0 value.
        @JvmStatic
        fun completeStop(service: FenveVoVpnService): Any = service.completeStop()

        @JvmStatic
        fun completeRevokeStop(service: FenveVoVpnService): Any = service.completeRevokeStop()

        @JvmStatic
        fun setErrorAndStop(service: FenveVoVpnService, message: String): Any = service.setErrorAndStop(message)
    }
}
