/*
 * Stores nine providers given through create or the constructor. Each call to get builds a new
 * activity and sets every injected field. The activity's base-class fields are set through
 * ZalronorRoboFragmentActivity_MembersInjector, and its own fields through the static helpers of
 * BiologyEditionActivity_MembersInjector. Nothing is cached, so every get asks the providers
 * again. The fragment provider is the exception: it is handed over as is.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BiologyEditionActivity and fills its injected fields, first the ones declared on the
 * ZalronorRoboFragmentActivity base, then the activity's own.
 */
public final class BiologyEditionActivity_Factory implements Factory<BiologyEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * A single provider feeds two base-class fields, the session registry and the session service.
   * Its type must therefore fit both injector methods.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * This provider is stored in the activity without being resolved, so building the activity
   * creates no fragment.
   */
  private final Provider<BiologyEditionFragment> biologyEditionFragmentProvider;

  private final Provider<BiologyEditionAlerter> biologyEditionAlerterProvider;

  /**
   * Only stores the providers. No dependency is resolved until get is called.
   */
  public BiologyEditionActivity_Factory(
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

  @Override
  public BiologyEditionActivity get() {
    // The plain constructor runs first because every inject call below writes into an existing
    // object.
    BiologyEditionActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The first of two get calls on the shared session provider. Whether this field and the
    // session service receive the same object depends on how that binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The second get call on the same provider as the session registry. An unscoped binding would
    // give this field a separate object.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider itself rather than its result, unlike the other fields.
    BiologyEditionActivity_MembersInjector.injectBiologyEditionFragmentProvider(instance, biologyEditionFragmentProvider);
    BiologyEditionActivity_MembersInjector.injectBiologyEditionAlerter(instance, biologyEditionAlerterProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor and takes the same providers in the
   * same order.
   */
  public static BiologyEditionActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<BiologyEditionFragment> biologyEditionFragmentProvider,
      Provider<BiologyEditionAlerter> biologyEditionAlerterProvider) {
    return new BiologyEditionActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, biologyEditionFragmentProvider, biologyEditionAlerterProvider);
  }

  /**
   * Returns an activity with no field injected. A caller that uses this directly must inject the
   * members itself, for example with BiologyEditionActivity_MembersInjector.
   */
  public static BiologyEditionActivity newInstance() {
    return new BiologyEditionActivity();
  }
}
