/*
 * Draws the widget card from two values that FenveVoWidget computes: whether protection is
 * running, and how many apps have a Wi-Fi or mobile allowance. Tapping anywhere on the card opens
 * MainActivity. The bottom line depends on protectionOn: when protection is on, it runs
 * StopProtectionAction; when it is off, it opens MainActivity.
 */
@file:JvmName("FenveVoWidgetKt")

package io.fenvevo.app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.FixedColorProvider

import io.fenvevo.app.MainActivity

@JvmField
val backgroundColor = FixedColorProvider(Color(0xFF0D1320))
private val titleColor = ColorProvider(Color(0xFFE2E8F5))
private val subtitleColor = ColorProvider(Color(0xFF9AA6BD))
private val accentColor = ColorProvider(Color(0xFFAEC6FF))

@Composable
fun WidgetContent(protectionOn: Boolean, appCount: Int) {
    // The card fills the whole widget cell. Padding is applied after the rounded background, so
    // the 14dp inset falls inside the colored area.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(backgroundColor)
            .cornerRadius(16.dp)
            .padding(14.dp)
            .clickable(actionStartActivity<MainActivity>()),
    ) {
        Text(
            text = "FenveVo",
            style = TextStyle(color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = GlanceModifier.height(6.dp))
        Text(
            text = if (protectionOn) "Protection: On" else "Protection: Off",
            style = TextStyle(color = titleColor, fontSize = 15.sp, fontWeight = FontWeight.Medium),
        )
        // The plural form is fixed text, so a count of 1 shows "1 app(s) allowed" and a count of 0
        // shows "0 app(s) allowed".
        Text(
            text = "$appCount app(s) allowed",
            style = TextStyle(color = subtitleColor, fontSize = 12.sp),
        )
        Spacer(modifier = GlanceModifier.height(10.dp))
        // Only one of the two action lines is shown. Turning protection on goes through the app's
        // screen, while turning it off runs a callback directly from the widget.
        if (protectionOn) {
            Text(
                text = "Tap here to turn off",
                modifier = GlanceModifier
                    .clickable(actionRunCallback<StopProtectionAction>()),
                style = TextStyle(color = accentColor, fontSize = 13.sp, fontWeight = FontWeight.Medium),
            )
        } else {
            Text(
                text = "Tap to turn on",
                modifier = GlanceModifier
                    .clickable(actionStartActivity<MainActivity>()),
                style = TextStyle(color = accentColor, fontSize = 13.sp, fontWeight = FontWeight.Medium),
            )
        }
    }
}
