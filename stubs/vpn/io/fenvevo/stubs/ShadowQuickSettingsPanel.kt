// Stand-in for the system's Quick Settings panel, not part of the app. Robolectric's ShadowTileService
// handles startActivityAndCollapse(Intent) but not the PendingIntent form that API 34+ requires, whose
// real body calls into the system UI. This shadow records the PendingIntent the tile hands over.
package io.fenvevo.stubs

import android.app.PendingIntent
import android.service.quicksettings.TileService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTileService

@Implements(TileService::class)
class ShadowQuickSettingsPanel : ShadowTileService() {
    var collapsedTo: PendingIntent? = null

    @Implementation
    fun startActivityAndCollapse(pendingIntent: PendingIntent) {
        collapsedTo = pendingIntent
    }
}
