/*
 * Turns firewall rules, the show-system-apps setting and the theme id into a versioned JSON
 * backup, and writes such a backup back through the same three repositories. Export reads one
 * value from each repository's flow, then builds the document. Import parses the text, checks that
 * schemaVersion is between 1 and SCHEMA_VERSION, then applies rules, the setting and the theme in
 * that order. Both run on the IO dispatcher.
 */
package io.fenvevo.core.data.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenvevo.core.domain.model.ImportResult
import io.fenvevo.core.domain.repository.BackupRepository
import io.fenvevo.core.domain.repository.FirewallRuleRepository
import io.fenvevo.core.domain.repository.SettingsRepository
import io.fenvevo.core.domain.repository.ThemeRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

@Singleton
class BackupRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firewallRuleRepository: FirewallRuleRepository,
    private val settingsRepository: SettingsRepository,
    private val themeRepository: ThemeRepository,
) : BackupRepository {

    /**
     * Each flow is read only once, so changes made after these reads are not in the returned
     * string.
     */
    override suspend fun exportToJson(): String = withContext(Dispatchers.IO) {
        // Only the map's values are used, because each rule carries its own packageName.
        val rules = firewallRuleRepository.observeRulesByPackage().first().values
        val showSystemApps = settingsRepository.observeShowSystemApps().first()
        val themeId = themeRepository.observeThemeId().first()

        val rulesJson = JSONArray()
        for (rule in rules) {
            rulesJson.put(
                JSONObject()
                    .put("packageName", rule.packageName)
                    .put("allowedWifi", rule.allowedWifi)
                    .put("allowedMobile", rule.allowedMobile),
            )
        }

        // appVersionName becomes null if the package lookup throws, and themeId is left out when
        // the repository returns null; toString(2) indents with two spaces.
        JSONObject()
            .put("schemaVersion", SCHEMA_VERSION)
            .put("exportedAtMs", System.currentTimeMillis())
            .put("appVersionName", runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull())
            .put("settings", JSONObject().put("showSystemApps", showSystemApps))
            .apply { themeId?.let { put("themeId", it) } }
            .put("rules", rulesJson)
            .toString(2)
    }

    override suspend fun importFromJson(json: String): ImportResult = withContext(Dispatchers.IO) {
        // Any parse error, including text whose top level is not a JSON object, is returned as a
        // Failure rather than thrown.
        val root = try {
            JSONObject(json)
        } catch (e: Exception) {
            return@withContext ImportResult.Failure("This file isn't a valid FenveVo backup.")
        }

        // A missing or non-numeric schemaVersion reads as -1; for example, 0 and -1 are rejected
        // here, 1 and 2 pass, and 3 is rejected below.
        val version = root.optInt("schemaVersion", -1)
        if (version < 1) return@withContext ImportResult.Failure("This file isn't a recognised FenveVo backup.")
        if (version > SCHEMA_VERSION) {
            return@withContext ImportResult.Failure(
                "This backup was made by a newer version of FenveVo. Update the app, then try again.",
            )
        }

        // Merge, not replace: rules for apps not in the backup are left untouched.
        val rules = root.optJSONArray("rules") ?: JSONArray()
        // Counts only the entries handed to the repository, not every element in the array.
        var imported = 0
        for (i in 0 until rules.length()) {
            // Elements that are not objects are skipped.
            val entry = rules.optJSONObject(i) ?: continue
            val pkg = entry.optString("packageName", "")
            if (pkg.isEmpty()) continue
            // If only one flag is present, the missing one defaults to false.
            if (entry.has("allowedWifi") || entry.has("allowedMobile")) {
                firewallRuleRepository.setRule(
                    pkg,
                    allowedWifi = entry.optBoolean("allowedWifi", false),
                    allowedMobile = entry.optBoolean("allowedMobile", false),
                )
            } else {
                // Entries without per-network flags use the single "allowed" flag.
                firewallRuleRepository.setAllowedOnAll(pkg, entry.optBoolean("allowed", false))
            }
            imported++
        }

        // A missing settings object or a missing key leaves the current setting unchanged.
        root.optJSONObject("settings")?.let { settings ->
            if (settings.has("showSystemApps")) {
                settingsRepository.setShowSystemApps(settings.optBoolean("showSystemApps", false))
            }
        }

        // An absent or empty themeId keeps the current theme.
        root.optString("themeId", "").takeIf { it.isNotEmpty() }?.let { themeRepository.setThemeId(it) }

        // Returns Success even when nothing was applied; an empty or absent rules array gives a
        // count of 0.
        ImportResult.Success(appliedRuleCount = imported)
    }

    companion object {
        /**
         * Written on export and also the highest version import accepts, so older version 1
         * backups are still read.
         */
        private const val SCHEMA_VERSION = 2
    }
}
