/*
 * Fills the injected fields of a BiologyEditionActivity that already exists, using the same nine
 * providers as BiologyEditionActivity_Factory. injectMembers sets the base-class fields first
 * through ZalronorRoboFragmentActivity_MembersInjector. It then sets the activity's own two fields
 * through the static helpers at the end of this class. Those helpers are also called by the
 * factory, so the field writes exist in one place.
 */
package com.zalronor.android.healthmodule.biology;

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

public final class BiologyEditionActivity_MembersInjector implements MembersInjector<BiologyEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Serves both the session registry and the session service fields. get is called on it once for
   * each field.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Handed to the activity unresolved, so injection does not create a fragment.
   */
  private final Provider<BiologyEditionFragment> biologyEditionFragmentProvider;

  private final Provider<BiologyEditionAlerter> biologyEditionAlerterProvider;

  /**
   * Only stores the providers. They are read each time injectMembers runs.
   */
  public BiologyEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<BiologyEditionFragment> biologyEditionFragmentProvider,
      Provider<BiologyEditionAlerter> biologyEditionAlerterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyEditionFragmentProvider = biologyEditionFragmentProvider;
    this.biologyEditionAlerterProvider = biologyEditionAlerterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<BiologyEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<BiologyEditionFragment> biologyEditionFragmentProvider,
      Provider<BiologyEditionAlerter> biologyEditionAlerterProvider) {
    return new BiologyEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, biologyEditionFragmentProvider, biologyEditionAlerterProvider);
  }

  @Override
  public void injectMembers(BiologyEditionActivity instance) {
    // The base-class fields are set before the activity's own, the same order the factory uses.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second get on the session provider. The result is a separate object unless the binding is
    // scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The provider reference is stored, not an object it would produce.
    injectBiologyEditionFragmentProvider(instance, biologyEditionFragmentProvider);
    injectBiologyEditionAlerter(instance, biologyEditionAlerterProvider.get());
  }

  /**
   * Writes the package-visible field directly, with no null check. A null argument leaves the
   * activity without a fragment source.
   */
  public static void injectBiologyEditionFragmentProvider(
      BiologyEditionActivity instance,
      Provider<BiologyEditionFragment> biologyEditionFragmentProvider) {
    instance.biologyEditionFragmentProvider = biologyEditionFragmentProvider;
  }

  /**
   * Direct field write. Each call replaces any alerter set before.
   */
  public static void injectBiologyEditionAlerter(BiologyEditionActivity instance,
      BiologyEditionAlerter biologyEditionAlerter) {
    instance.biologyEditionAlerter = biologyEditionAlerter;
  }
}
