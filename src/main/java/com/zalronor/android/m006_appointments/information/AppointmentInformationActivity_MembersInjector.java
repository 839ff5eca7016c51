/*
 * Injects every field of AppointmentInformationActivity. injectMembers first fills the inherited
 * ZalronorRoboFragmentActivity fields through that class's static injectors. It then fills this
 * activity's analytics, navigator and view model factory through the static setters below. Each
 * field gets its own get() call, so whether two fields receive the same object depends on how the
 * provider is scoped. The setters write the activity's package-private fields directly, which only
 * works because this class shares the activity's package.
 */
package com.zalronor.android.m006_appointments.information;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppointmentInformationActivity_MembersInjector implements MembersInjector<AppointmentInformationActivity> {
    /**
     * Supplies the inherited injector used to inject fragments hosted by this activity.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /**
     * One UserSessionRegistry binding feeds two inherited fields, the session registry and the
     * session service.
     */
    private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

    private final Provider<DbUserTable> userTableProvider;

    private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

    /**
     * Firebase analytics for the base class, separate from the ZalronorAnalytics provider below.
     */
    private final Provider<FirebaseAnalytics> analyticsProvider;

    /**
     * Feeds both the inherited ZalronorAnalytics field and this activity's own analytics field.
     */
    private final Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider;

    private final Provider<AppointmentsNavigator> navigatorProvider;

    private final Provider<AppointmentInformationViewModel.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public AppointmentInformationActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider, Provider<AppointmentsNavigator> navigatorProvider, Provider<AppointmentInformationViewModel.Factory> viewModelFactoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
        this.userTableProvider = userTableProvider;
        this.moduleUsageTableProvider = moduleUsageTableProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsAndZalronorAnalyticsProvider = analyticsAndZalronorAnalyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Keeps no cache: each call builds a new injector around the given providers.
     */
    public static MembersInjector<AppointmentInformationActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider, Provider<AppointmentsNavigator> navigatorProvider, Provider<AppointmentInformationViewModel.Factory> viewModelFactoryProvider) {
        return new AppointmentInformationActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, analyticsAndZalronorAnalyticsProvider, navigatorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AppointmentInformationActivity instance) {
        // Inherited fields are set before this class's own; none of these calls uses another's
        // result.
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
        // Same provider as the session registry above, with a separate get() for this field.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // The same ZalronorAnalytics provider feeds the base class field and this activity's field,
        // with a separate get() per field.
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
        injectAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        // Set last; onCreate builds the view model with it, so injection has to finish before
        // onCreate reaches that call.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the package-private field directly, with no null check.
     */
    public static void injectAnalytics(AppointmentInformationActivity instance, ZalronorAnalytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * The navigator set here is attached in onResume and detached in onDestroy.
     */
    public static void injectNavigator(AppointmentInformationActivity instance, AppointmentsNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The factory set here is read in onCreate, through createFrom, to build the view model.
     */
    public static void injectViewModelFactory(AppointmentInformationActivity instance,
            AppointmentInformationViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
