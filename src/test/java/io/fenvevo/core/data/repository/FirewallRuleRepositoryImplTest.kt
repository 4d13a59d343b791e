/*
 * Tests FirewallRuleRepositoryImpl. setAllowed changes one network of one package, setAllowedOnAll
 * changes both, and observeRulesByPackage shows only the active profile's rules. Switching
 * profiles through ProfileRepositoryImpl swaps the visible map, and every rule change and switch
 * writes an event.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.domain.model.FirewallRule
import io.fenvevo.core.domain.model.NetworkType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FirewallRuleRepositoryImplTest {
    private val r = Repos()

    @After fun close() = r.db.close()

    @Test fun rulesChangePerNetworkInTheActiveProfileOnlyAndAreLogged() = runBlocking {
        r.rules.setAllowed("com.a", NetworkType.WIFI, true)
        r.rules.setAllowed("com.a", NetworkType.MOBILE, true)
        r.rules.setAllowed("com.a", NetworkType.WIFI, false)
        r.rules.setAllowedOnAll("com.b", false)
        // FirewallRule's second field follows Wi-Fi and its third follows mobile: com.a ends with
        // Wi-Fi off and mobile on.
        val defaultRules = mapOf("com.a" to FirewallRule("com.a", false, true), "com.b" to FirewallRule("com.b", false, false))
        assertEquals(defaultRules, r.rules.observeRulesByPackage().first())

        val default = r.activeId()!!
        r.profiles.setActiveProfile(r.profiles.createProfile("Work"))
        // A new profile starts with no rules.
        assertEquals(emptyMap<String, FirewallRule>(), r.rules.observeRulesByPackage().first())
        r.rules.setRule("com.a", true, true)
        r.profiles.setActiveProfile(default)
        // The rule set while Work was active didn't change the Default profile's map.
        assertEquals(defaultRules, r.rules.observeRulesByPackage().first())

        // Seven events are logged (four rule changes, two switches, and the rule set under Work).
        // The Work rule's detail repeats "Allowed on Wi-Fi + Mobile com.a", so the set has six
        // strings.
        assertEquals(
            setOf("Allowed on Wi-Fi only com.a", "Allowed on Wi-Fi + Mobile com.a", "Allowed on Mobile only com.a",
                "Blocked com.b", "Switched to \"Work\"", "Switched to \"Default\""),
            r.events(7).map { it.detail }.toSet(),
        )
    }
}
