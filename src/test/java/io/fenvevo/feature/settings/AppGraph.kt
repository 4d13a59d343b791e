package io.fenvevo.feature.settings

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.database.MIGRATION_3_4
import io.fenvevo.core.data.database.MIGRATION_4_5
import io.fenvevo.core.data.database.MIGRATION_5_6
import io.fenvevo.core.data.database.MIGRATION_6_7
import io.fenvevo.core.data.di.DefaultProfileCallback
import io.fenvevo.core.data.repository.DataUsageRepositoryImpl
import io.fenvevo.core.data.repository.EventLogRepositoryImpl
import io.fenvevo.core.data.repository.ProfileRepositoryImpl
import io.fenvevo.core.data.repository.ScheduleRepositoryImpl
import io.fenvevo.core.data.schedule.ScheduleAlarmScheduler
import io.fenvevo.core.data.settings.fenveVoDataStore
import kotlinx.coroutines.job
import org.robolectric.Shadows.shadowOf

/** The database and repositories, built as the Dagger component builds them. */
internal class AppGraph {
    val context: Context = ApplicationProvider.getApplicationContext()
    val db: FenveVoDatabase = Room.databaseBuilder(context, FenveVoDatabase::class.java, "fenvevo.db")
        .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
        .addCallback(DefaultProfileCallback())
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
    val eventLog = EventLogRepositoryImpl(db.eventLogDao())
    val profiles = ProfileRepositoryImpl(db.profileDao(), db.appFirewallStateDao(), eventLog)
    val schedules = ScheduleRepositoryImpl(db.scheduleDao(), ScheduleAlarmScheduler(context, db.scheduleDao(), profiles))
    val dataUsage = DataUsageRepositoryImpl(context.fenveVoDataStore, eventLog)
}

/**
 * Runs the main looper until the view model's launched work has finished; the one child left is
 * the coroutine that shares its state flow.
 */
internal fun ViewModel.settle() {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (viewModelScope.coroutineContext.job.children.count() <= 1) return
        Thread.sleep(10)
    }
    throw AssertionError("view model work did not finish")
}
