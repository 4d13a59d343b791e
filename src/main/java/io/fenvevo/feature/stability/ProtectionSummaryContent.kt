package io.fenvevo.feature.stability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.fenvevo.core.domain.model.DegradedReason
import io.fenvevo.core.domain.model.ProtectionLevel
import io.fenvevo.core.domain.model.ProtectionSummary

/**
 * Content of the protection summary card: a headline and explanation for the current
 * protection level, followed by the reasons protection may be interrupted, if any.
 */
@Composable
internal fun ColumnScope.ProtectionSummaryContent(summary: ProtectionSummary) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Off and On are single values while Degraded is matched by type; the when must cover
        // every level, so adding one breaks the build here.
        val headline = when (summary.level) {
            ProtectionLevel.Off -> "Protection off"
            ProtectionLevel.On -> "Protection on"
            is ProtectionLevel.Degraded -> "Protection may be interrupted"
        }
        Text(headline, style = MaterialTheme.typography.titleLarge)
        val body = when (summary.level) {
            ProtectionLevel.Off -> "Start protection from the Home tab to block apps that aren't on your allow list."
            ProtectionLevel.On -> "Only the apps on your allow list can reach the internet. Every other app is blocked."
            is ProtectionLevel.Degraded -> "Protection is running, but a phone setting below may switch it off. " +
                "Fix the items marked here."
        }
        Text(body, style = MaterialTheme.typography.bodyMedium)
        // With no reasons, both the spacer and the reasons text are left out and the card ends
        // after the explanation.
        if (summary.degradedReasons.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            // All reasons go into one paragraph joined by spaces. With BatteryRestricted and
            // NotificationsBlocked it reads "Battery optimisation may pause the VPN. Notifications
            // are blocked, so the protection status won't show."
            summary.degradedReasons.joinToString(separator = " ") { reason ->
                when (reason) {
                    DegradedReason.BatteryRestricted -> "Battery optimisation may pause the VPN."
                    DegradedReason.NotificationsBlocked -> "Notifications are blocked, so the protection status won't show."
                    DegradedReason.VpnRestartFailed -> "FenveVo's VPN stopped with an error."
                }
            }.also {
                Text(it, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
