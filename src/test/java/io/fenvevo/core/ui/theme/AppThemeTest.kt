/*
 * Checks each theme's id maps back to that theme, while null or unknown ids fall back to DEFAULT.
 */
package io.fenvevo.core.ui.theme

import org.junit.Assert.assertEquals
import org.junit.Test

class AppThemeTest {
    @Test
    fun storedIdGivesItsThemeAndUnknownOrMissingGivesDefault() {
        AppTheme.entries.forEach { assertEquals(it, AppTheme.fromId(it.id)) }
        assertEquals(AppTheme.DEFAULT, AppTheme.fromId(null))
        assertEquals(AppTheme.DEFAULT, AppTheme.fromId("removed-theme"))
    }
}
