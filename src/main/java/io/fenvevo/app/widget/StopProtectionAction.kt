/*
 * Handles the widget's turn-off tap. It gets the VpnController from the Hilt singleton graph, asks
 * it to stop the VPN, and then redraws only the widget that was tapped.
 */
package io.fenvevo.app.widget

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

import dagger.hilt.android.EntryPointAccessors

class StopProtectionAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        val appContext = context.applicationContext
        val entry = EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java)
        // The redraw runs after stopVpn returns, so it follows the stop request.
        entry.vpnController().stopVpn()
        // Redraw this widget with the new protection state
        FenveVoWidget().update(context, glanceId)
    }
}
