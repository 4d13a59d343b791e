/*
 * Tests InstalledAppsRepositoryImpl over PackageManagerAppSource, using packages installed into
 * Robolectric's shadow PackageManager. observeApps is null until refresh() runs. After that it
 * lists apps sorted by label, marks apps with FLAG_SYSTEM as system apps, and leaves out the
 * test's own package. A later refresh picks up new installs.
 */
package io.fenvevo.core.data.repository

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.source.PackageManagerAppSource
import io.fenvevo.core.domain.model.InstalledApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class InstalledAppsRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The label is set as nonLocalizedLabel, so no string resources are needed to load it. The
     * flags decide the system marker.
     */
    private fun install(pkg: String, label: String, flags: Int = 0) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                this.flags = flags
            }
        })
    }

    @Test fun listsInstalledAppsWithoutThisAppSortedByLabel() = runBlocking {
        val repo = InstalledAppsRepositoryImpl(PackageManagerAppSource(context))
        // Null before the first refresh tells "not loaded yet" apart from an empty list.
        assertEquals(null, repo.observeApps().first())
        install("com.b", "beta")
        install("com.c", "Clock", ApplicationInfo.FLAG_SYSTEM)
        install("com.a", "Alpha")
        repo.refresh()
        // "beta" sorts between "Alpha" and "Clock", so the order ignores case; a plain string
        // comparison would put "beta" after "Clock".
        assertEquals(
            listOf(InstalledApp("com.a", "Alpha", false), InstalledApp("com.b", "beta", false), InstalledApp("com.c", "Clock", true)),
            repo.observeApps().first(),
        )
        install("com.d", "delta")
        repo.refresh()
        // "delta" sorts after "Clock", so the new app comes last.
        assertEquals("com.d", repo.observeApps().first()!!.last().packageName)
    }
}
