package io.fenvevo.feature.settings

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfilesViewModelTest {
    private val graph = AppGraph()
    private val vm = ProfilesViewModel(graph.profiles)

    private fun profiles() = runBlocking { graph.profiles.observeProfiles().first() }

    @Test fun createRenameUseAndDeleteButNeverTheLast() {
        vm.createProfile("Work")
        vm.settle()
        assertEquals(
            "Created \"Work\". A new profile starts with every app blocked — switch to it and allow the apps you want.",
            vm.statusMessage.value,
        )
        val work = profiles().single { it.name == "Work" }
        vm.clearStatusMessage()
        assertNull(vm.statusMessage.value)

        vm.renameProfile(work.id, "Office")
        vm.setActive(work.id)
        vm.settle()
        assertEquals("Renamed to \"Office\".", vm.statusMessage.value)
        assertEquals(listOf("Office"), profiles().filter { it.isActive }.map { it.name })

        // Deleting the active profile hands "active" to the one left; that one cannot be deleted.
        vm.deleteProfile(work.id)
        vm.settle()
        val default = profiles().single()
        assertEquals(true, default.isActive)
        vm.deleteProfile(default.id)
        vm.settle()
        assertEquals(listOf(default), profiles())
    }
}
