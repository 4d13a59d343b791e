package io.fenvevo.app.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Connects system widget broadcasts to FenveVoWidget, which does the rendering.
 */
class FenveVoWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = FenveVoWidget()
}
