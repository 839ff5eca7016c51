/*
 * Injects a WeightDetailedActivity, holding one provider per dependency. injectMembers first sets
 * the ZalronorRoboFragmentActivity fields through that class's static setters, then sets the
 * activity's own weight table. Providers are read at injection time, not when the injector is
 * built, so each injection gets whatever instance its provider supplies then.
 */
package com.zalronor.android.healthmodule.weight;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WeightDetailedActivity_MembersInjector implements MembersInjector<WeightDetailedActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two fields, sessionRegistry and sessionService, so both receive a
   * UserSessionRegistry; get is called separately for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  public WeightDetailedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbWeightTable> weightTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.weightTableProvider = weightTableProvider;
  }

  public static MembersInjector<WeightDetailedActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbWeightTable> weightTableProvider) {
    // Resolves nothing here; each provider is first read inside injectMembers.
    return new WeightDetailedActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, weightTableProvider);
  }

  @Override
  public void injectMembers(WeightDetailedActivity instance) {
    // Must complete before the activity reads weightTable, which loadWeightData does from
    // onResume.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second read of the shared session provider; whether it returns the same object as the
    // sessionRegistry call above depends on how that type is bound.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why weightTable in the activity cannot be
   * private.
   */
  public static void injectWeightTable(WeightDetailedActivity instance,
      DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }
}
