package io.fenvevo.app.widget

import android.content.Context

import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

import dagger.hilt.android.EntryPointAccessors

import io.fenvevo.core.domain.model.VpnRuntimeState

import kotlinx.coroutines.flow.first

class FenveVoWidget : GlanceAppWidget() {

    /**
     * Observes the protection state and the rules while the widget's session runs: an update of a
     * running session does not call provideGlance again, so a snapshot taken here would stay.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appContext = context.applicationContext
        val entry = EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java)
        val rulesFlow = entry.firewallRuleRepository().observeRulesByPackage()
        // first() suspends until the repository emits, then stops collecting.
        val firstRules = rulesFlow.first()

        provideContent {
            val state = entry.vpnController().status.collectAsState().value.state
            val rules = rulesFlow.collectAsState(firstRules).value
            // An app counts once if it is allowed on Wi-Fi, mobile, or both.
            val allowedCount = rules.values.count { it.allowedWifi || it.allowedMobile }
            WidgetContent(
                protectionOn = state is VpnRuntimeState.Running,
                appCount = allowedCount,
            )
        }
    }
}
