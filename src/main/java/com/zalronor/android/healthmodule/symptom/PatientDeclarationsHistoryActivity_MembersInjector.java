/*
 * Fills the injected fields of a PatientDeclarationsHistoryActivity. The constructor captures
 * eight providers. injectMembers then takes one instance from each of the first seven and writes
 * them through the base activity's static injectors. Last, it stores the fragment provider itself
 * rather than an instance, so no fragment exists until the activity asks for one. The base-class
 * fields are filled before the activity's own field. One session-registry provider feeds both the
 * session registry and the session service fields. Whether those two get the same object depends
 * on how that binding is scoped.
 */
package com.zalronor.android.healthmodule.symptom;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PatientDeclarationsHistoryActivity_MembersInjector implements MembersInjector<PatientDeclarationsHistoryActivity> {
  /**
   * Feeds the base activity's fragment injector field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider backs two base-class fields: session registry and session service.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a Provider and passed on unresolved.
   */
  private final Provider<PatientDeclarationHistoryFragment> patientDeclarationHistoryFragmentProvider;

  public PatientDeclarationsHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PatientDeclarationHistoryFragment> patientDeclarationHistoryFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.patientDeclarationHistoryFragmentProvider = patientDeclarationHistoryFragmentProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<PatientDeclarationsHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PatientDeclarationHistoryFragment> patientDeclarationHistoryFragmentProvider) {
    return new PatientDeclarationsHistoryActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, patientDeclarationHistoryFragmentProvider);
  }

  @Override
  public void injectMembers(PatientDeclarationsHistoryActivity instance) {
    // Each get() runs at injection time, so scoping decides whether instances are shared with
    // other consumers.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second get() on the same provider. With an unscoped binding, registry and service are
    // separate instances.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The activity's own field comes last, after all base-class fields are set.
    injectPatientDeclarationHistoryFragmentProvider(instance, patientDeclarationHistoryFragmentProvider);
  }

  /**
   * Assigns the field directly, which works because the field is package-visible and this class is
   * in the same package. No get() is made, so no fragment is created during injection.
   */
  public static void injectPatientDeclarationHistoryFragmentProvider(
      PatientDeclarationsHistoryActivity instance,
      Provider<PatientDeclarationHistoryFragment> patientDeclarationHistoryFragmentProvider) {
    instance.patientDeclarationHistoryFragmentProvider = patientDeclarationHistoryFragmentProvider;
  }
}
