package io.fenvevo.feature.settings

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.domain.model.DataLimit
import io.fenvevo.core.domain.model.DataUsage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DataUsageViewModelTest {
    private val graph = AppGraph()
    private val repo = graph.dataUsage
    private val vm = DataUsageViewModel(repo)

    @Test fun reachedLimitLocksDownAndResetLiftsItKeepingTheLimit() = runBlocking {
        graph.context.fenveVoDataStore.edit { it.clear() }
        vm.setLimit(1_000, true)
        vm.settle()
        repo.recordSample(0, 0)
        repo.recordSample(600, 400)
        assertEquals(true, repo.lockdownFlow.first())

        vm.resetCounter()
        vm.settle()
        assertEquals(true, vm.resetDoneFlow.value)
        assertEquals(false, repo.lockdownFlow.first())
        assertEquals(DataUsage(0, 0), repo.usageFlow.first())
        assertEquals(DataLimit(enabled = true, limitBytes = 1_000), repo.limitFlow.first())

        vm.dismissResetDone()
        assertEquals(false, vm.resetDoneFlow.value)
    }
}
