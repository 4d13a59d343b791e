/*
 * Builds the app's dependency graph as a tree of components and keeps it in memory. SingletonCImpl
 * creates each app-wide object once. The other components are made on demand for retained activity
 * state, activities, fragments, views, view models and services. Each app-wide object sits behind
 * a SwitchingProvider wrapped by DoubleCheck: the provider's id picks a constructor branch, the
 * first get() builds the object and anything it needs, and later calls return that same instance.
 * Child components keep a reference to SingletonCImpl and reach its private providers through the
 * companion accessors, so activities, view models and services all receive the same repositories,
 * database and VPN state store.
 */
package io.fenvevo.app

import android.app.Activity
import android.app.Service
import android.content.Context
import android.view.View

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.room.RoomDatabase

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.Provider

import io.fenvevo.app.schedule.ScheduleReceiver
import io.fenvevo.app.ui.FenveVoAppViewModel
import io.fenvevo.core.data.database.FenveVoDatabase
import io.fenvevo.core.data.database.MIGRATION_3_4
import io.fenvevo.core.data.database.MIGRATION_4_5
import io.fenvevo.core.data.database.MIGRATION_5_6
import io.fenvevo.core.data.database.MIGRATION_6_7
import io.fenvevo.core.data.database.dao.AppFirewallStateDao
import io.fenvevo.core.data.database.dao.EventLogDao
import io.fenvevo.core.data.database.dao.ProfileDao
import io.fenvevo.core.data.database.dao.ScheduleDao
import io.fenvevo.core.data.di.DefaultProfileCallback
import io.fenvevo.core.data.repository.BackupRepositoryImpl
import io.fenvevo.core.data.repository.DataUsageRepositoryImpl
import io.fenvevo.core.data.repository.EventLogRepositoryImpl
import io.fenvevo.core.data.repository.FirewallRuleRepositoryImpl
import io.fenvevo.core.data.repository.InstalledAppsRepositoryImpl
import io.fenvevo.core.data.repository.NetworkMonitorImpl
import io.fenvevo.core.data.repository.ProfileRepositoryImpl
import io.fenvevo.core.data.repository.ScheduleRepositoryImpl
import io.fenvevo.core.data.repository.SettingsRepositoryImpl
import io.fenvevo.core.data.repository.StabilityRepositoryImpl
import io.fenvevo.core.data.repository.ThemeRepositoryImpl
import io.fenvevo.core.data.repository.UpdateRepositoryImpl
import io.fenvevo.core.data.schedule.ScheduleAlarmScheduler
import io.fenvevo.core.data.settings.fenveVoDataStore
import io.fenvevo.core.data.source.PackageManagerAppSource
import io.fenvevo.core.domain.repository.EventLogRepository
import io.fenvevo.core.domain.repository.FirewallRuleRepository
import io.fenvevo.core.domain.repository.VpnController
import io.fenvevo.feature.apps.AppsViewModel
import io.fenvevo.feature.home.HomeViewModel
import io.fenvevo.feature.settings.BackupViewModel
import io.fenvevo.feature.settings.DataUsageViewModel
import io.fenvevo.feature.settings.LogViewModel
import io.fenvevo.feature.settings.ProfilesViewModel
import io.fenvevo.feature.settings.SchedulesViewModel
import io.fenvevo.feature.settings.ThemesViewModel
import io.fenvevo.feature.settings.UpdateViewModel
import io.fenvevo.feature.stability.AndroidSystemSignals
import io.fenvevo.feature.stability.StabilityViewModel
import io.fenvevo.feature.stability.SystemSignals
import io.fenvevo.service.vpn.FenveVoTileService
import io.fenvevo.service.vpn.FenveVoVpnService
import io.fenvevo.service.vpn.VpnControllerImpl
import io.fenvevo.service.vpn.VpnStateStore

import java.util.Collections

/**
 * Holds the components as nested classes. References between them run upward only: a fragment
 * component holds its activity, retained and singleton components, never the reverse.
 */
@DaggerGenerated
class DaggerFenveVoApplication_HiltComponents_SingletonC {
    class Builder

    /**
     * Root component. Its provider fields are assigned once in initialize, which the init block
     * runs before the constructor returns, so every provider is ready before any caller can ask
     * for a binding. Constructing this class builds no app objects; each one is made on its first
     * get().
     */
    class SingletonCImpl private constructor(
        private val applicationContextModule: ApplicationContextModule,
    ) : FenveVoApplication_HiltComponents.SingletonC() {
        /**
         * Declared before the init block so it is already set when initialize hands it to each
         * SwitchingProvider. Kotlin runs property initializers and init blocks in source order, so
         * moving the init block above this line would pass null.
         */
        private val singletonCImpl: SingletonCImpl = this

        /**
         * Cached database. The four DAO methods read it on every call instead of storing DAOs
         * themselves.
         */
        private lateinit var provideDatabaseProvider: Provider<FenveVoDatabase>

        /**
         * Shared event log. Ids 1, 4, 6 and 14 all take this one instance, and
         * eventLogRepository() and LogViewModel expose the same object.
         */
        private lateinit var eventLogRepositoryImplProvider: Provider<EventLogRepositoryImpl>

        /**
         * The one VpnStateStore. VpnControllerImpl (id 0) and FenveVoVpnService, through
         * injectVpnService, both receive it, so they work on the same state object.
         */
        private lateinit var vpnStateStoreProvider: Provider<VpnStateStore>

        private lateinit var vpnControllerImplProvider: Provider<VpnControllerImpl>

        private lateinit var firewallRuleRepositoryImplProvider: Provider<FirewallRuleRepositoryImpl>

        private lateinit var profileRepositoryImplProvider: Provider<ProfileRepositoryImpl>

        private lateinit var scheduleAlarmSchedulerProvider: Provider<ScheduleAlarmScheduler>

        /**
         * The one preferences DataStore. Five repositories read it: ids 7, 11, 13, 14 and 15.
         */
        private lateinit var provideDataStoreProvider: Provider<DataStore<Preferences>>

        private lateinit var stabilityRepositoryImplProvider: Provider<StabilityRepositoryImpl>

        private lateinit var packageManagerAppSourceProvider: Provider<PackageManagerAppSource>

        private lateinit var installedAppsRepositoryImplProvider: Provider<InstalledAppsRepositoryImpl>

        private lateinit var settingsRepositoryImplProvider: Provider<SettingsRepositoryImpl>

        private lateinit var backupRepositoryImplProvider: Provider<BackupRepositoryImpl>

        private lateinit var themeRepositoryImplProvider: Provider<ThemeRepositoryImpl>

        private lateinit var dataUsageRepositoryImplProvider: Provider<DataUsageRepositoryImpl>

        private lateinit var updateRepositoryImplProvider: Provider<UpdateRepositoryImpl>

        private lateinit var scheduleRepositoryImplProvider: Provider<ScheduleRepositoryImpl>

        private lateinit var provideSystemSignalsProvider: Provider<SystemSignals>

        private lateinit var networkMonitorImplProvider: Provider<NetworkMonitorImpl>

        // Public entry that delegates to the private constructor; the extra argument is ignored.
        constructor(applicationContextModule: ApplicationContextModule, marker: Int) :
            this(applicationContextModule)

        init {
            initialize(applicationContextModule)
        }

        /**
         * Wraps each SwitchingProvider in DoubleCheck.provider so that each binding has one
         * instance. The order of these assignments does not matter, because a SwitchingProvider
         * reads its dependencies' fields only inside get(), after initialize has finished. The ids
         * do not follow field order. What must hold is that each id here matches the branch in
         * SwitchingProvider.get() that builds the same type; otherwise the unchecked cast lets a
         * wrong object through and a ClassCastException appears where it is used.
         */
        private fun initialize(applicationContextModule: ApplicationContextModule) {
            this.provideDatabaseProvider = DoubleCheck.provider(SwitchingProvider<FenveVoDatabase>(singletonCImpl, 3))
            this.eventLogRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<EventLogRepositoryImpl>(singletonCImpl, 2))
            this.vpnStateStoreProvider = DoubleCheck.provider(SwitchingProvider<VpnStateStore>(singletonCImpl, 1))
            this.vpnControllerImplProvider = DoubleCheck.provider(SwitchingProvider<VpnControllerImpl>(singletonCImpl, 0))
            this.firewallRuleRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<FirewallRuleRepositoryImpl>(singletonCImpl, 4))
            this.profileRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<ProfileRepositoryImpl>(singletonCImpl, 6))
            this.scheduleAlarmSchedulerProvider = DoubleCheck.provider(SwitchingProvider<ScheduleAlarmScheduler>(singletonCImpl, 5))
            this.provideDataStoreProvider = DoubleCheck.provider(SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 8))
            this.stabilityRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<StabilityRepositoryImpl>(singletonCImpl, 7))
            this.packageManagerAppSourceProvider = DoubleCheck.provider(SwitchingProvider<PackageManagerAppSource>(singletonCImpl, 10))
            this.installedAppsRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<InstalledAppsRepositoryImpl>(singletonCImpl, 9))
            this.settingsRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<SettingsRepositoryImpl>(singletonCImpl, 11))
            this.themeRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<ThemeRepositoryImpl>(singletonCImpl, 13))
            this.backupRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<BackupRepositoryImpl>(singletonCImpl, 12))
            this.dataUsageRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<DataUsageRepositoryImpl>(singletonCImpl, 14))
            this.updateRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<UpdateRepositoryImpl>(singletonCImpl, 15))
            this.scheduleRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<ScheduleRepositoryImpl>(singletonCImpl, 16))
            this.provideSystemSignalsProvider = DoubleCheck.provider(SwitchingProvider<SystemSignals>(singletonCImpl, 17))
            this.networkMonitorImplProvider = DoubleCheck.provider(SwitchingProvider<NetworkMonitorImpl>(singletonCImpl, 18))
        }

        /**
         * Field injection for the application object. Reading vpnControllerImplProvider builds the
         * database (id 3), the event log repository (2), the state store (1) and the controller
         * (0), finishing in that order. The firewall repository (4) then reuses the cached
         * database and event log, and only asks the database for its two DAOs.
         */
        private fun
            injectFenveVoApplication2(instance: FenveVoApplication): FenveVoApplication {
            instance.vpnController = vpnControllerImplProvider.get()
            instance.firewallRuleRepository = firewallRuleRepositoryImplProvider.get()
            return instance
        }

        /**
         * Gives the receiver the shared ScheduleAlarmScheduler. If the scheduler does not exist
         * yet, this call builds it together with ProfileRepositoryImpl (id 6). It also builds the
         * database and event log repository beneath them if those are not cached yet.
         */
        private fun
            injectScheduleReceiver2(instance: ScheduleReceiver): ScheduleReceiver {
            instance.scheduler = scheduleAlarmSchedulerProvider.get()
            return instance
        }

        /**
         * Entry point called with the application instance; the value the helper returns is
         * dropped.
         */
        public override fun injectFenveVoApplication(app: FenveVoApplication): Unit {
            injectFenveVoApplication2(app)
        }

        public override fun injectScheduleReceiver(receiver: ScheduleReceiver): Unit {
            injectScheduleReceiver2(receiver)
        }

        /**
         * Returns an empty set, so nothing is bound for this flag.
         */
        public override fun getDisableFragmentGetContextFix(): Set<Boolean> =
            Collections.emptySet()

        /**
         * Each call returns a new builder. The caller must set a SavedStateHandleHolder before
         * calling build().
         */
        public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
            ActivityRetainedCBuilder(singletonCImpl)

        /**
         * Each call returns a new builder for one service component. Every service component it
         * creates shares this singleton graph.
         */
        public override fun serviceComponentBuilder(): ServiceComponentBuilder =
            ServiceCBuilder(singletonCImpl)

        /**
         * The DAO methods are not cached, but each one asks the single scoped database. Every
         * repository therefore works against the same FenveVoDatabase; for example,
         * FirewallRuleRepositoryImpl and ProfileRepositoryImpl both take profileDao() from it.
         */
        private fun eventLogDao(): EventLogDao {
            // Within this class only id 2 and the companion accessor call this method. Because id
            // 2 is cached, the path through id 2 requests this DAO once.
            val database: FenveVoDatabase = provideDatabaseProvider.get()
            val dao: EventLogDao = database.eventLogDao()
            // Throws NullPointerException if the database returns null, so a missing DAO fails
            // here and not later inside a repository.
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        /**
         * Read by FirewallRuleRepositoryImpl (id 4) and ProfileRepositoryImpl (id 6).
         */
        private fun appFirewallStateDao(): AppFirewallStateDao {
            val database: FenveVoDatabase = provideDatabaseProvider.get()
            val dao: AppFirewallStateDao = database.appFirewallStateDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        /**
         * Also read by ids 4 and 6, so the firewall and profile repositories both work against
         * this DAO from the one database.
         */
        private fun profileDao(): ProfileDao {
            val database: FenveVoDatabase = provideDatabaseProvider.get()
            val dao: ProfileDao = database.profileDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        /**
         * Read by ScheduleAlarmScheduler (id 5) and ScheduleRepositoryImpl (id 16).
         */
        private fun scheduleDao(): ScheduleDao {
            val database: FenveVoDatabase = provideDatabaseProvider.get()
            val dao: ScheduleDao = database.scheduleDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        /**
         * Exposes the cached implementation under its domain interface. Callers that hold
         * EventLogRepository and callers that hold the implementation share one object.
         */
        public override fun eventLogRepository(): EventLogRepository =
            eventLogRepositoryImplProvider.get()

        public override fun firewallRuleRepository(): FirewallRuleRepository =
            firewallRuleRepositoryImplProvider.get()

        /**
         * The same instance that the application, the tile service, HomeViewModel and
         * StabilityViewModel receive.
         */
        public override fun vpnController(): VpnController = vpnControllerImplProvider.get()

        // Creates the singleton binding selected by id.
        @Suppress("UNCHECKED_CAST")
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val id: Int,
        ) : Provider<T> {
            // Builds one binding per call and caches nothing itself; the DoubleCheck wrapper in
            // initialize keeps each binding to one instance. Dependencies are fetched through the
            // singleton's providers, so a branch also constructs any dependency not yet cached. A
            // dependency path that leads back to the binding being built would re-enter get() for
            // it.
            public override fun `get`(): T = when (id) {
                // Example: the first vpnController() call reaches this branch. It asks for id 1,
                // which asks for id 2, which calls eventLogDao() and so reaches id 3. Construction
                // completes in the order 3, 2, 1, 0.
                0 -> VpnControllerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    singletonCImpl.vpnStateStoreProvider.get()) as T
                1 -> VpnStateStore(singletonCImpl.eventLogRepositoryImplProvider.get()) as T
                // The only branch that calls eventLogDao(). Every other user of the event log goes
                // through this cached repository.
                2 -> EventLogRepositoryImpl(singletonCImpl.eventLogDao()) as T
                // Room keeps this database in the file "fenvevo.db". Renaming it would start
                // from an empty file and leave the old data unread. The migrations form one chain,
                // 3→4→5→6→7, so a database at version 5 runs only the last two. A new schema
                // version needs its migration added to this list.
                3 -> {
                    // Comes from ApplicationContextModule, so the database holds the application
                    // context and not an activity's.
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                    val builder: RoomDatabase.Builder<FenveVoDatabase> =
                        Room.databaseBuilder(context, FenveVoDatabase::class.java, "fenvevo.db")
                    builder.addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
                    // Registered before build(), so Room has it in place when it first opens the
                    // file.
                    val callback = DefaultProfileCallback()
                    builder.addCallback(callback)
                    // Covers only downgrades: a file whose version is newer than the schema is
                    // wiped and recreated. An upgrade from a version with no migration path, such
                    // as 2, has no fallback, and Room fails when it opens the file.
                    builder.fallbackToDestructiveMigrationOnDowngrade()
                    // build() returns the database object without opening the file. Migrations and
                    // the callback run on first access through a DAO.
                    builder.build() as T
                }
                // Id 4 takes two DAOs from the shared database and the shared event log (id 2).
                4 -> FirewallRuleRepositoryImpl(singletonCImpl.appFirewallStateDao(),
                    singletonCImpl.profileDao(), singletonCImpl.eventLogRepositoryImplProvider.get())
                    as T
                // Id 5 needs ProfileRepositoryImpl (id 6). Id 16 takes this scheduler, so the
                // scheduler, the schedule repository and the view models all use one profile
                // repository.
                5 -> ScheduleAlarmScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    singletonCImpl.scheduleDao(), singletonCImpl.profileRepositoryImplProvider.get())
                    as T
                // Same three inputs as id 4, but the profile DAO comes first here.
                6 -> ProfileRepositoryImpl(singletonCImpl.profileDao(),
                    singletonCImpl.appFirewallStateDao(),
                    singletonCImpl.eventLogRepositoryImplProvider.get()) as T
                // Id 7 reads the DataStore from id 8; ids 11, 13, 14 and 15 share that same
                // DataStore.
                7 -> StabilityRepositoryImpl(singletonCImpl.provideDataStoreProvider.get()) as T
                8 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                    // DoubleCheck caches whatever the fenveVoDataStore extension returns, so all
                    // five users of this provider read and write one DataStore instance.
                    context.fenveVoDataStore as T
                }
                // Id 9 depends on id 10, so the first request for installed apps also builds
                // PackageManagerAppSource.
                9 -> InstalledAppsRepositoryImpl(singletonCImpl.packageManagerAppSourceProvider.get())
                    as T
                10 -> PackageManagerAppSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
                11 -> SettingsRepositoryImpl(singletonCImpl.provideDataStoreProvider.get()) as T
                // Id 12 pulls in three other singletons. The first BackupViewModel therefore
                // builds the firewall (4), settings (11) and theme (13) repositories if they are
                // missing, and id 4 brings in the database.
                12 -> BackupRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    singletonCImpl.firewallRuleRepositoryImplProvider.get(),
                    singletonCImpl.settingsRepositoryImplProvider.get(),
                    singletonCImpl.themeRepositoryImplProvider.get()) as T
                13 -> ThemeRepositoryImpl(singletonCImpl.provideDataStoreProvider.get()) as T
                // Id 14 combines the shared DataStore with the shared event log repository.
                14 -> DataUsageRepositoryImpl(singletonCImpl.provideDataStoreProvider.get(),
                    singletonCImpl.eventLogRepositoryImplProvider.get()) as T
                15 -> UpdateRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    singletonCImpl.provideDataStoreProvider.get()) as T
                // Id 16 builds on id 5, which in turn builds id 6.
                16 -> ScheduleRepositoryImpl(singletonCImpl.scheduleDao(),
                    singletonCImpl.scheduleAlarmSchedulerProvider.get()) as T
                17 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                    // The object created is AndroidSystemSignals, but it is stored and handed out
                    // as the SystemSignals interface, which is all StabilityViewModel sees.
                    AndroidSystemSignals(context) as T
                }
                // In this graph only the VPN service receives this monitor, through
                // injectVpnService.
                18 -> NetworkMonitorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
                else -> throw AssertionError(id)
            }
        }

        /**
         * Static accessors for classes outside SingletonCImpl, which cannot read its private
         * fields directly. Each provider accessor returns the stored DoubleCheck provider itself,
         * so its callers share the cached instances.
         */
        public companion object {
            @JvmStatic
            fun applicationContextModule(impl: SingletonCImpl): ApplicationContextModule =
                impl.applicationContextModule

            @JvmStatic
            fun backupRepositoryImplProvider(impl: SingletonCImpl): Provider<BackupRepositoryImpl> =
                impl.backupRepositoryImplProvider

            @JvmStatic
            fun dataUsageRepositoryImplProvider(impl: SingletonCImpl): Provider<DataUsageRepositoryImpl> =
                impl.dataUsageRepositoryImplProvider

            @JvmStatic
            fun eventLogRepositoryImplProvider(impl: SingletonCImpl): Provider<EventLogRepositoryImpl> =
                impl.eventLogRepositoryImplProvider

            @JvmStatic
            fun firewallRuleRepositoryImplProvider(impl: SingletonCImpl): Provider<FirewallRuleRepositoryImpl> =
                impl.firewallRuleRepositoryImplProvider

            @JvmStatic
            fun installedAppsRepositoryImplProvider(impl: SingletonCImpl): Provider<InstalledAppsRepositoryImpl> =
                impl.installedAppsRepositoryImplProvider

            @JvmStatic
            fun networkMonitorImplProvider(impl: SingletonCImpl): Provider<NetworkMonitorImpl> =
                impl.networkMonitorImplProvider

            @JvmStatic
            fun packageManagerAppSourceProvider(impl: SingletonCImpl): Provider<PackageManagerAppSource> =
                impl.packageManagerAppSourceProvider

            @JvmStatic
            fun profileRepositoryImplProvider(impl: SingletonCImpl): Provider<ProfileRepositoryImpl> =
                impl.profileRepositoryImplProvider

            @JvmStatic
            fun provideDataStoreProvider(impl: SingletonCImpl): Provider<DataStore<Preferences>> =
                impl.provideDataStoreProvider

            @JvmStatic
            fun provideSystemSignalsProvider(impl: SingletonCImpl): Provider<SystemSignals> =
                impl.provideSystemSignalsProvider

            @JvmStatic
            fun scheduleAlarmSchedulerProvider(impl: SingletonCImpl): Provider<ScheduleAlarmScheduler> =
                impl.scheduleAlarmSchedulerProvider

            @JvmStatic
            fun scheduleRepositoryImplProvider(impl: SingletonCImpl): Provider<ScheduleRepositoryImpl> =
                impl.scheduleRepositoryImplProvider

            @JvmStatic
            fun settingsRepositoryImplProvider(impl: SingletonCImpl): Provider<SettingsRepositoryImpl> =
                impl.settingsRepositoryImplProvider

            @JvmStatic
            fun stabilityRepositoryImplProvider(impl: SingletonCImpl): Provider<StabilityRepositoryImpl> =
                impl.stabilityRepositoryImplProvider

            @JvmStatic
            fun themeRepositoryImplProvider(impl: SingletonCImpl): Provider<ThemeRepositoryImpl> =
                impl.themeRepositoryImplProvider

            @JvmStatic
            fun updateRepositoryImplProvider(impl: SingletonCImpl): Provider<UpdateRepositoryImpl> =
                impl.updateRepositoryImplProvider

            @JvmStatic
            fun vpnControllerImplProvider(impl: SingletonCImpl): Provider<VpnControllerImpl> =
                impl.vpnControllerImplProvider

            @JvmStatic
            fun vpnStateStoreProvider(impl: SingletonCImpl): Provider<VpnStateStore> =
                impl.vpnStateStoreProvider

            /**
             * Unlike the provider accessors, each DAO accessor calls the DAO method again on every
             * use, and that method reads through the cached database.
             */
            @JvmStatic
            fun appFirewallStateDao(impl: SingletonCImpl): AppFirewallStateDao =
                impl.appFirewallStateDao()

            @JvmStatic
            fun eventLogDao(impl: SingletonCImpl): EventLogDao = impl.eventLogDao()

            @JvmStatic
            fun profileDao(impl: SingletonCImpl): ProfileDao = impl.profileDao()

            @JvmStatic
            fun scheduleDao(impl: SingletonCImpl): ScheduleDao = impl.scheduleDao()
        }
    }

    /**
     * Component kept for an activity across configuration changes. Its only binding is the
     * retained lifecycle, and it hands out activity component builders.
     */
    class ActivityRetainedCImpl private constructor(
        private val singletonCImpl: SingletonCImpl,
        savedStateHandleHolder: SavedStateHandleHolder,
    ) : FenveVoApplication_HiltComponents.ActivityRetainedC() {
        private val activityRetainedCImpl: ActivityRetainedCImpl = this

        /**
         * Wrapped in DoubleCheck, so every consumer within this retained component gets the same
         * lifecycle object.
         */
        private lateinit var provideActivityRetainedLifecycleProvider:
            Provider<ActivityRetainedLifecycle>

        /**
         * The trailing Int is ignored and only selects this public constructor.
         */
        constructor(
            singletonCImpl: SingletonCImpl,
            savedStateHandleHolder: SavedStateHandleHolder,
            marker: Int,
        ) : this(singletonCImpl, savedStateHandleHolder)

        init {
            initialize(savedStateHandleHolder)
        }

        private fun initialize(savedStateHandleHolder: SavedStateHandleHolder) {
            this.provideActivityRetainedLifecycleProvider =
                DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())
        }

        public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
            provideActivityRetainedLifecycleProvider.get()

        /**
         * Each activity builder made here carries this retained component. ActivityCImpl keeps it
         * and passes it on to fragment and view model builders.
         */
        public override fun activityComponentBuilder(): ActivityComponentBuilder =
            ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

        @Suppress("UNCHECKED_CAST")
        class SwitchingProvider<T> : Provider<T> {
            // Has no id because this component has a single binding. It delegates to the lifecycle
            // factory on every call, and caching comes from the DoubleCheck in initialize.
            public override fun `get`(): T =
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
        }
    }

    /**
     * Per-activity component. It injects MainActivity and supplies the view model key set and
     * factory used by activities and, through FragmentCImpl, by fragments.
     */
    class ActivityCImpl private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        activity: Activity,
    ) : FenveVoApplication_HiltComponents.ActivityC() {
        private val activityCImpl: ActivityCImpl = this

        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            activity: Activity,
            marker: Int,
        ) : this(singletonCImpl, activityRetainedCImpl, activity)

        /**
         * Both fields come from the singleton graph. MainActivity therefore shares the
         * StabilityRepositoryImpl used by StabilityViewModel, and the scheduler used by
         * ScheduleReceiver and ScheduleRepositoryImpl.
         */
        private fun injectMainActivity2(instance: MainActivity): MainActivity {
            instance.stabilityRepository =
                SingletonCImpl.stabilityRepositoryImplProvider(singletonCImpl).get()
            instance.scheduleAlarmScheduler =
                SingletonCImpl.scheduleAlarmSchedulerProvider(singletonCImpl).get()
            return instance
        }

        public override fun injectMainActivity(mainActivity: MainActivity): Unit {
            injectMainActivity2(mainActivity)
        }

        /**
         * Keys are class names given as strings, and LazyClassKeyMap turns them into Class keys on
         * lookup. The 11 passed to newMapBuilder is the entry count. The same eleven names appear
         * in ViewModelCImpl.getHiltViewModelMap, and the two lists are kept in step.
         */
        public override fun getViewModelKeys(): Map<Class<*>, Boolean> =
            LazyClassKeyMap.of(MapBuilder.newMapBuilder<String, Boolean>(11)
                .put("io.fenvevo.feature.apps.AppsViewModel", true)
                .put("io.fenvevo.feature.settings.BackupViewModel", true)
                .put("io.fenvevo.feature.settings.DataUsageViewModel", true)
                .put("io.fenvevo.app.ui.FenveVoAppViewModel", true)
                .put("io.fenvevo.feature.home.HomeViewModel", true)
                .put("io.fenvevo.feature.settings.LogViewModel", true)
                .put("io.fenvevo.feature.settings.ProfilesViewModel", true)
                .put("io.fenvevo.feature.settings.SchedulesViewModel", true)
                .put("io.fenvevo.feature.stability.StabilityViewModel", true)
                .put("io.fenvevo.feature.settings.ThemesViewModel", true)
                .put("io.fenvevo.feature.settings.UpdateViewModel", true)
                .build())

        /**
         * Builds a new factory on each call, paired with a fresh ViewModelCBuilder tied to this
         * activity's singleton and retained components.
         */
        public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

        /**
         * Returns a new builder on each call. Its build() requires both a SavedStateHandle and a
         * ViewModelLifecycle.
         */
        public override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

        /**
         * Each fragment builder carries all three ancestor components, so the fragment can reach
         * their bindings.
         */
        public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
            FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

        public override fun viewComponentBuilder(): ViewComponentBuilder =
            ViewCBuilder()

        @IdentifierNameString
        object LazyClassKeyProvider {
            const val identifierIndex: Int = 0
        }
    }

    /**
     * Per-fragment component. Its view model factory is the activity's, so fragment view models
     * resolve through the same key set and providers.
     */
    class FragmentCImpl private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        fragment: Fragment,
    ) : FenveVoApplication_HiltComponents.FragmentC() {
        private val fragmentCImpl: FragmentCImpl = this

        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            activityCImpl: ActivityCImpl,
            fragment: Fragment,
            marker: Int,
        ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment)

        /**
         * Asks the activity each time, and the activity builds a new factory on every call.
         */
        public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            activityCImpl.getHiltInternalFactoryFactory()

        public override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
            ViewWithFragmentCBuilder()
    }

    /**
     * Has no bindings of its own; its builder only checks that a View was supplied.
     */
    class ViewWithFragmentCImpl : FenveVoApplication_HiltComponents.ViewWithFragmentC()

    class ViewCImpl : FenveVoApplication_HiltComponents.ViewC()

    /**
     * Per-view-model component. Its constructor leaves the eleven provider fields unset, and
     * ViewModelCBuilder.build() fills them before returning the component.
     */
    class ViewModelCImpl : FenveVoApplication_HiltComponents.ViewModelC() {
        /**
         * Empty: no view model in this graph uses assisted creation.
         */
        public override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
            Collections.emptyMap()

        /**
         * Reads the lateinit provider fields, so calling it on an instance that ViewModelCBuilder
         * did not build throws UninitializedPropertyAccessException. Each call builds a new map
         * over the same provider objects.
         */
        public override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
            LazyClassKeyMap.of(MapBuilder.newMapBuilder<String, javax.inject.Provider<ViewModel>>(11)
                .put("io.fenvevo.feature.apps.AppsViewModel", appsViewModelProvider)
                .put("io.fenvevo.feature.settings.BackupViewModel", backupViewModelProvider)
                .put("io.fenvevo.feature.settings.DataUsageViewModel", dataUsageViewModelProvider)
                .put("io.fenvevo.app.ui.FenveVoAppViewModel", fenveVoAppViewModelProvider)
                .put("io.fenvevo.feature.home.HomeViewModel", homeViewModelProvider)
                .put("io.fenvevo.feature.settings.LogViewModel", logViewModelProvider)
                .put("io.fenvevo.feature.settings.ProfilesViewModel", profilesViewModelProvider)
                .put("io.fenvevo.feature.settings.SchedulesViewModel", schedulesViewModelProvider)
                .put("io.fenvevo.feature.stability.StabilityViewModel", stabilityViewModelProvider)
                .put("io.fenvevo.feature.settings.ThemesViewModel", themesViewModelProvider)
                .put("io.fenvevo.feature.settings.UpdateViewModel", updateViewModelProvider)
                .build())

        /**
         * Set only by ViewModelCBuilder.build(); the id given there decides which view model each
         * provider creates.
         */
        lateinit var appsViewModelProvider: Provider<ViewModel>

        lateinit var backupViewModelProvider: Provider<ViewModel>

        lateinit var dataUsageViewModelProvider: Provider<ViewModel>

        lateinit var fenveVoAppViewModelProvider: Provider<ViewModel>

        lateinit var homeViewModelProvider: Provider<ViewModel>

        lateinit var logViewModelProvider: Provider<ViewModel>

        lateinit var profilesViewModelProvider: Provider<ViewModel>

        lateinit var schedulesViewModelProvider: Provider<ViewModel>

        lateinit var stabilityViewModelProvider: Provider<ViewModel>

        lateinit var themesViewModelProvider: Provider<ViewModel>

        lateinit var updateViewModelProvider: Provider<ViewModel>

        @IdentifierNameString
        object LazyClassKeyProvider {
            const val identifierIndex: Int = 0
        }

        // Creates the view model selected by id.
        @Suppress("UNCHECKED_CAST")
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val id: Int,
        ) : Provider<T> {
            /**
             * These providers have no DoubleCheck, so each get() constructs a new view model. The
             * singleton repositories passed in are shared, so two view models built here still
             * work on the same repository instances.
             */
            public override fun `get`(): T = when (id) {
                // Example: AppsViewModel and ProfilesViewModel (id 6) receive the same
                // ProfileRepositoryImpl, because both read the singleton's DoubleCheck provider
                // for that repository.
                0 -> AppsViewModel(SingletonCImpl.installedAppsRepositoryImplProvider(singletonCImpl).get(),
                    SingletonCImpl.firewallRuleRepositoryImplProvider(singletonCImpl).get(),
                    SingletonCImpl.settingsRepositoryImplProvider(singletonCImpl).get(),
                    SingletonCImpl.profileRepositoryImplProvider(singletonCImpl).get()) as T
                // The Context passed here is the application context from
                // ApplicationContextModule, not the activity.
                1 -> BackupViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)),
                    SingletonCImpl.backupRepositoryImplProvider(singletonCImpl).get()) as T
                2 -> DataUsageViewModel(SingletonCImpl.dataUsageRepositoryImplProvider(singletonCImpl).get()) as
                    T
                3 -> FenveVoAppViewModel(SingletonCImpl.themeRepositoryImplProvider(singletonCImpl).get()) as T
                // Receives the same VpnControllerImpl as StabilityViewModel (id 8), the tile
                // service and the application.
                4 -> HomeViewModel(SingletonCImpl.vpnControllerImplProvider(singletonCImpl).get(),
                    SingletonCImpl.firewallRuleRepositoryImplProvider(singletonCImpl).get(),
                    SingletonCImpl.dataUsageRepositoryImplProvider(singletonCImpl).get(),
                    SingletonCImpl.updateRepositoryImplProvider(singletonCImpl).get()) as T
                5 -> LogViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)),
                    SingletonCImpl.eventLogRepositoryImplProvider(singletonCImpl).get()) as T
                6 -> ProfilesViewModel(SingletonCImpl.profileRepositoryImplProvider(singletonCImpl).get()) as T
                7 -> SchedulesViewModel(SingletonCImpl.scheduleRepositoryImplProvider(singletonCImpl).get(),
                    SingletonCImpl.profileRepositoryImplProvider(singletonCImpl).get()) as T
                // The SystemSignals passed here is the AndroidSystemSignals cached as singleton id
                // 17.
                8 -> StabilityViewModel(SingletonCImpl.stabilityRepositoryImplProvider(singletonCImpl).get(),
                    SingletonCImpl.vpnControllerImplProvider(singletonCImpl).get(),
                    SingletonCImpl.provideSystemSignalsProvider(singletonCImpl).get()) as T
                9 -> ThemesViewModel(SingletonCImpl.themeRepositoryImplProvider(singletonCImpl).get()) as T
                10 -> UpdateViewModel(SingletonCImpl.updateRepositoryImplProvider(singletonCImpl).get()) as T
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Service component. It injects the two services from the singleton graph and holds no
     * service-scoped objects of its own.
     */
    class ServiceCImpl(
        val singletonCImpl: SingletonCImpl,
    ) : FenveVoApplication_HiltComponents.ServiceC() {
        /**
         * The state store set here is the same object held by VpnControllerImpl, so the service
         * and callers of vpnController() share state. The firewall repository is also the instance
         * the application and the view models hold.
         */
        public override fun injectVpnService(instance: FenveVoVpnService): Unit {
            instance.stateStore = SingletonCImpl.vpnStateStoreProvider(singletonCImpl).get()
            instance.firewallRuleRepository =
                SingletonCImpl.firewallRuleRepositoryImplProvider(singletonCImpl).get()
            instance.dataUsageRepository =
                SingletonCImpl.dataUsageRepositoryImplProvider(singletonCImpl).get()
            instance.networkMonitor = SingletonCImpl.networkMonitorImplProvider(singletonCImpl).get()
        }

        /**
         * The tile service gets the shared controller, and through it the shared state store.
         */
        public override fun injectTileService(instance: FenveVoTileService): Unit {
            instance.vpnController = SingletonCImpl.vpnControllerImplProvider(singletonCImpl).get()
        }
    }

    /**
     * savedStateHandleHolder must be set before build(); if it is missing, check() throws
     * IllegalStateException naming the class.
     */
    class ActivityRetainedCBuilder(
        val singletonCImpl: SingletonCImpl,
    ) : FenveVoApplication_HiltComponents.ActivityRetainedC.Builder {
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        public override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
                ActivityRetainedComponentBuilder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }

        public override fun build(): ActivityRetainedComponent {
            check(savedStateHandleHolder != null) {
                "${SavedStateHandleHolder::class.java.canonicalName} must be set"
            }
            // Each build() call creates a new component, and the builder can be reused. The
            // trailing 0 selects the public constructor.
            return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!, 0)
        }
    }

    /**
     * Makes one ActivityCImpl per build() call. Each component links to the singleton and retained
     * components given here.
     */
    class ActivityCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : FenveVoApplication_HiltComponents.ActivityC.Builder {
        var activity: Activity? = null

        public override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        public override fun build(): ActivityComponent {
            // Throws IllegalStateException if activity() was never called.
            check(activity != null) {
                "${Activity::class.java.canonicalName} must be set"
            }
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!, 0)
        }
    }

    /**
     * The three ancestors given here go unchanged into every FragmentCImpl this builder creates.
     */
    class FragmentCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl,
    ) : FenveVoApplication_HiltComponents.FragmentC.Builder {
        var fragment: Fragment? = null

        public override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null from a
            // Java caller fails at this setter and not at build().
            this.fragment = Preconditions.checkNotNull(fragment)
            return this
        }

        public override fun build(): FragmentComponent {
            check(fragment != null) {
                "${Fragment::class.java.canonicalName} must be set"
            }
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!, 0)
        }
    }

    /**
     * A View must be set before build(); the ViewCImpl created takes no arguments.
     */
    class ViewCBuilder : FenveVoApplication_HiltComponents.ViewC.Builder {
        var view: View? = null

        public override fun view(view: View): ViewComponentBuilder {
            this.view = view
            return this
        }

        public override fun build(): ViewComponent {
            check(view != null) {
                "${View::class.java.canonicalName} must be set"
            }
            return ViewCImpl()
        }
    }

    class ViewWithFragmentCBuilder :
            FenveVoApplication_HiltComponents.ViewWithFragmentC.Builder {
        var view: View? = null

        public override fun view(view: View): ViewWithFragmentComponentBuilder {
            this.view = view
            return this
        }

        public override fun build(): ViewWithFragmentComponent {
            check(view != null) {
                "${View::class.java.canonicalName} must be set"
            }
            return ViewWithFragmentCImpl()
        }
    }

    /**
     * Only singletonCImpl is stored. Every view model provider created here is tied to the
     * singleton graph.
     */
    class ViewModelCBuilder(
        val singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
    ) : FenveVoApplication_HiltComponents.ViewModelC.Builder {
        var savedStateHandle: SavedStateHandle? = null

        var viewModelLifecycle: ViewModelLifecycle? = null

        public override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle):
                ViewModelComponentBuilder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }

        /**
         * Both setters must be called before build(). Each missing value makes check() throw
         * IllegalStateException with that class's canonical name.
         */
        public override fun build(): ViewModelComponent {
            check(savedStateHandle != null) {
                "${SavedStateHandle::class.java.canonicalName} must be set"
            }
            check(viewModelLifecycle != null) {
                "${ViewModelLifecycle::class.java.canonicalName} must be set"
            }
            // Assigns all eleven providers before returning, so getHiltViewModelMap can read them.
            // Ids 0 to 10 here match the branches of ViewModelCImpl.SwitchingProvider.get(); id 3,
            // for example, yields FenveVoAppViewModel.
            val viewModelCImpl = ViewModelCImpl()
            viewModelCImpl.appsViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 0)
            viewModelCImpl.backupViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 1)
            viewModelCImpl.dataUsageViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 2)
            viewModelCImpl.fenveVoAppViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 3)
            viewModelCImpl.homeViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 4)
            viewModelCImpl.logViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 5)
            viewModelCImpl.profilesViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 6)
            viewModelCImpl.schedulesViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 7)
            viewModelCImpl.stabilityViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 8)
            viewModelCImpl.themesViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 9)
            viewModelCImpl.updateViewModelProvider = ViewModelCImpl.SwitchingProvider(singletonCImpl, 10)
            return viewModelCImpl
        }
    }

    class ServiceCBuilder(
        val singletonCImpl: SingletonCImpl,
    ) : FenveVoApplication_HiltComponents.ServiceC.Builder {
        var service: Service? = null

        public override fun service(service: Service): ServiceComponentBuilder {
            this.service = service
            return this
        }

        public override fun build(): ServiceComponent {
            check(service != null) {
                "${Service::class.java.canonicalName} must be set"
            }
            // Each build() creates a new ServiceCImpl, and every one of them shares the same
            // singletonCImpl.
            return ServiceCImpl(singletonCImpl)
        }
    }
}
