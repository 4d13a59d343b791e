package io.fenvevo.app.widget

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

import dagger.hilt.android.EntryPointAccessors

import io.fenvevo.core.domain.model.VpnRuntimeState

import kotlinx.coroutines.flow.first

class FenveVoWidget : GlanceAppWidget() {

    /**
     * Builds one snapshot. The widget does not observe later state or rule changes and shows this
     * until it is updated again.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appContext = context.applicationContext
        val entry = EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java)
        val state = entry.vpnController().status.value.state
        // first() suspends until the repository emits, then stops collecting.
        val rules = entry.firewallRuleRepository().observeRulesByPackage().first()
        // An app counts once if it is allowed on Wi-Fi, mobile, or both.
        val allowedCount = rules.values.count { it.allowedWifi || it.allowedMobile }

        provideContent {
            WidgetContent(
                protectionOn = state is VpnRuntimeState.Running,
                appCount = allowedCount,
            )
        }
    }
}
