/*
 * Declares the app's Hilt component tree as nested abstract classes: a singleton root annotated
 * @Component and seven scoped subcomponents, each with a builder interface. The builder entry
 * points each class implements link the tree. The root builds activity-retained and service
 * components, and the activity-retained component builds activity components. Activity components
 * build fragment and view components, and fragments build view-with-fragment components. Injector
 * interfaces mixed into a component let a host's base class cast that component and inject the
 * host.
 */
package io.fenvevo.app;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import io.fenvevo.app.schedule.ScheduleReceiver;
import io.fenvevo.app.schedule.ScheduleReceiver_GeneratedInjector;
import io.fenvevo.app.widget.WidgetEntryPoint;
import io.fenvevo.core.domain.repository.EventLogRepository;
import io.fenvevo.core.domain.repository.FirewallRuleRepository;
import io.fenvevo.core.domain.repository.VpnController;
import io.fenvevo.service.vpn.FenveVoTileService_GeneratedInjector;
import io.fenvevo.service.vpn.FenveVoVpnService_GeneratedInjector;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the component definitions only. Dagger builds
 * DaggerFenveVoApplication_HiltComponents_SingletonC from SingletonC.
 */
public final class FenveVoApplication_HiltComponents {

    /**
     * Component that outlives activity recreation; because it implements the activity-component
     * builder entry point, activity components are created from it rather than from the root.
     */
    @ActivityRetainedScoped
    @Subcomponent
    public static abstract class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponent, GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        /**
         * Builder that Hilt's component managers use to create this subcomponent; it adds nothing
         * to the inherited builder contract.
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    @ActivityScoped
    @Subcomponent
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, ViewComponentManager.ViewComponentBuilderEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, MainActivity_GeneratedInjector {
        /**
         * Redeclared so Dagger supplies its body; Hilt_MainActivity.inject calls it after the
         * cast.
         */
        @Override // io.fenvevo.app.MainActivity_GeneratedInjector
        public abstract void injectMainActivity(MainActivity main);

        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Built from an activity component; it can also build view-with-fragment components for views
     * inside fragments.
     */
    @FragmentScoped
    @Subcomponent
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Injects the tile service and the VPN service through the two injector interfaces it
     * implements; the root component builds it.
     */
    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, FenveVoTileService_GeneratedInjector, FenveVoVpnService_GeneratedInjector, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    @Subcomponent
    @ViewModelScoped
    public static abstract class ViewModelC implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Built from an activity component, for views attached directly to an activity.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements GeneratedComponent, ViewComponent {

        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
        }
    }

    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements GeneratedComponent, ViewWithFragmentComponent {

        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Root component. Hilt_FenveVoApplication casts it to
     * FenveVoApplication_GeneratedInjector, and the schedule receiver is cast to its own
     * injector, so removing either interface breaks at run time.
     */
    @Component
    @Singleton
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, FenveVoApplication_GeneratedInjector, ScheduleReceiver_GeneratedInjector, WidgetEntryPoint {
        /**
         * Called by Hilt_FenveVoApplication.hiltInternalInject, whose flag stops repeat calls.
         */
        @Override // io.fenvevo.app.FenveVoApplication_GeneratedInjector
        public abstract void injectFenveVoApplication(FenveVoApplication fenveVoApplication);

        @Override // io.fenvevo.app.schedule.ScheduleReceiver_GeneratedInjector
        public abstract void injectScheduleReceiver(ScheduleReceiver scheduleReceiver);

        /**
         * Declared on the root component itself, so a holder of the singleton component can fetch
         * the event log repository without constructor injection.
         */
        @NotNull
        public abstract EventLogRepository eventLogRepository();

        /**
         * Satisfies WidgetEntryPoint, so widget code reads the rule repository and VPN controller
         * from the same singleton graph.
         */
        @Override // io.fenvevo.app.widget.WidgetEntryPoint
        @NotNull
        public abstract FirewallRuleRepository firewallRuleRepository();

        @Override // io.fenvevo.app.widget.WidgetEntryPoint
        @NotNull
        public abstract VpnController vpnController();
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ActivityCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ActivityRetainedCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface FragmentCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ServiceCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ViewCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ViewModelCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ViewWithFragmentCBuilderModule {
    }

    /**
     * The class only groups the nested types and is never instantiated.
     */
    private FenveVoApplication_HiltComponents() {
    }
}
