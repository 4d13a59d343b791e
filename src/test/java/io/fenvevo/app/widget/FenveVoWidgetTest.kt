/*
 * Binds a FenveVoWidgetReceiver widget in Robolectric and triggers an update. It reads the texts
 * from the widget's views while rule and VPN state change, and finally runs StopProtectionAction.
 * Glance redraws happen on the main looper and off it, so awaitTexts advances the looper and also
 * sleeps in real time until the expected texts show up.
 */
package io.fenvevo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import io.fenvevo.app.DaggerFenveVoApplication_HiltComponents_SingletonC.SingletonCImpl
import io.fenvevo.app.FenveVoApplication
import io.fenvevo.core.domain.model.VpnRuntimeState
import io.fenvevo.service.vpn.FenveVoVpnIntents
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FenveVoWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<FenveVoApplication>()
    private val widgets = AppWidgetManager.getInstance(app)
    private val provider = ComponentName(app, FenveVoWidgetReceiver::class.java)

    init {
        // What androidx.startup does on a device from the manifest's InitializationProvider (Robolectric starts no providers).
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun awaitTexts(id: Int, vararg expected: String) {
        // The deadline is 15 s of wall-clock time, because the looper's clock is advanced
        // artificially below.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Glance composes on the main thread, paced by frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val shown = texts(shadowOf(widgets).getViewFor(id))
            if (shown.containsAll(expected.toList())) return
            // Fails with the texts seen last once the deadline passes.
            assertTrue("widget shows $shown", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    @Test fun widgetShowsProtectionAndAllowedAppsRedrawsAndTurnsOff() {
        runBlocking {
            // com.a gets one flag set and com.b none, so the first draw counts one allowed app.
            app.firewallRuleRepository.setRule("com.a", true, false)
            app.firewallRuleRepository.setRule("com.b", false, false)
        }
        // Widget id 7 is arbitrary, but it must match the id in the update broadcast and in each
        // awaitTexts call.
        shadowOf(widgets).addBoundWidget(7, AppWidgetProviderInfo().also { it.provider = provider })
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)),
        )
        awaitTexts(7, "Protection: Off", "1 app(s) allowed", "Tap to turn on")

        SingletonCImpl.vpnStateStoreProvider(app.generatedComponent() as SingletonCImpl).get()
            .updateState(VpnRuntimeState.Running)
        // Setting com.b's other flag also counts as allowed, which gives the two apps expected
        // next.
        runBlocking { app.firewallRuleRepository.setRule("com.b", false, true) }
        awaitTexts(7, "Protection: On", "2 app(s) allowed", "Tap here to turn off")

        runBlocking { StopProtectionAction().onAction(app, GlanceAppWidgetManager(app).getGlanceIdBy(7), actionParametersOf()) }
        // The stop action starts the service with ACTION_STOP, and that started intent is what the
        // assertion checks.
        assertEquals(FenveVoVpnIntents.ACTION_STOP, shadowOf(app).nextStartedService.action)
    }
}
