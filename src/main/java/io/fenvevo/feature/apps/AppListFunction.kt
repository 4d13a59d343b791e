/*
 * Serves as an installed-app filter, list-item mapper or search matcher, chosen by kind, which
 * also fixes what captured must hold.
 */
package io.fenvevo.feature.apps

import io.fenvevo.core.domain.model.FirewallRule
import io.fenvevo.core.domain.model.InstalledApp

// [kind] selects the behaviour: 0 filters system apps, 1 maps an app to its list item, else matches the search query.
class AppListFunction(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val app = p1 as InstalledApp
        return when (kind) {
            0 -> {
                val inputs = captured as AppsViewModel.AppListInputs
                // Non-system apps always pass; system apps pass only when showSystemApps is set.
                inputs.showSystemApps || !app.isSystem
            }
            1 -> {
                val inputs = captured as AppsViewModel.AppListInputs
                val packageName = app.packageName
                // Packages missing from rulesByPackage fall back to a rule built with both flags
                // false.
                val rule = inputs.rulesByPackage[packageName] ?: FirewallRule(packageName, false, false)
                AppListItem(app, rule.allowedWifi, rule.allowedMobile)
            }
            else -> {
                val query = captured as String
                // Case-insensitive: query "MAP" matches label "Maps".
                app.label.contains(query, ignoreCase = true) ||
                    app.packageName.contains(query, ignoreCase = true)
            }
        }
    }
}
