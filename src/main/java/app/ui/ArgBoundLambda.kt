/*
 * Packs several one-argument callbacks into one function class, with kind picking what invoke
 * does: look up a day label, set navigation options, take an app's package name as a key, or turn
 * a degraded reason into a message. The two navigation kinds each build a second instance with
 * their paired pop kind and pass it to popUpTo. Every branch casts its argument, so the caller
 * must pass the type its kind expects.
 */
package app.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import io.fenvevo.core.domain.model.DegradedReason
import io.fenvevo.core.domain.model.ScheduleDays
import io.fenvevo.feature.apps.AppListItem

// Several small lambdas share this class; kind selects which one runs.
class ArgBoundLambda(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        DAY_LABEL -> ScheduleDays.LABELS[value as Int]
        ONBOARDING_NAV -> {
            val builder = value as NavOptionsBuilder
            // A receiver lambda gets its receiver as its one argument, so this instance is called
            // with the PopUpToBuilder and runs the ONBOARDING_POP branch.
            builder.popUpTo("onboarding", ArgBoundLambda(ONBOARDING_POP) as PopUpToBuilder.() -> Unit)
            builder.launchSingleTop = true
            Unit
        }
        ONBOARDING_POP -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        SINGLE_TOP -> {
            (value as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        HOME_NAV -> {
            val builder = value as NavOptionsBuilder
            builder.popUpTo("home", ArgBoundLambda(HOME_POP) as PopUpToBuilder.() -> Unit)
            builder.launchSingleTop = true
            // Together with the saveState set by HOME_POP, this lets home's saved state be brought
            // back.
            builder.restoreState = true
            Unit
        }
        HOME_POP -> {
            (value as PopUpToBuilder).saveState = true
            Unit
        }
        APP_KEY -> (value as AppListItem).app.packageName
        else -> when (value as DegradedReason) {
            DegradedReason.VpnRestartFailed -> "FenveVo's VPN stopped with an error."
            DegradedReason.BatteryRestricted -> "Android is restricting FenveVo's battery use."
            DegradedReason.NotificationsBlocked -> "Notifications are turned off, so the protection icon is hidden."
        }
    }

    private companion object {
        const val DAY_LABEL = 0
        const val ONBOARDING_NAV = 1
        const val ONBOARDING_POP = 2
        const val SINGLE_TOP = 3
        const val HOME_NAV = 4
        const val HOME_POP = 5
        const val APP_KEY = 6
    }
}
