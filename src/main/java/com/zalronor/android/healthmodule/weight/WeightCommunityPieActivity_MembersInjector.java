/*
 * Fills WeightCommunityPieActivity's injected fields. It holds one Provider per dependency and
 * calls get on each at injection time. Fields declared in the base activity are set through
 * ZalronorRoboFragmentActivity_MembersInjector's static helpers, and the activity's own fragment
 * field is set directly.
 */
package com.zalronor.android.healthmodule.weight;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightCommunityPieFragment;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WeightCommunityPieActivity_MembersInjector implements MembersInjector<WeightCommunityPieActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that the base activity uses to inject androidx
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two base-class fields, the session registry and the session service. Its
   * get is called once for each, so whether they share an instance depends on how this provider is
   * scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<WeightCommunityPieFragment> weightCommunityPieFragmentProvider;

  /**
   * Keeps the providers only; no value is fetched until injectMembers runs.
   */
  public WeightCommunityPieActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<WeightCommunityPieFragment> weightCommunityPieFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.weightCommunityPieFragmentProvider = weightCommunityPieFragmentProvider;
  }

  /**
   * Static factory with the same arguments and order as the constructor.
   */
  public static MembersInjector<WeightCommunityPieActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<WeightCommunityPieFragment> weightCommunityPieFragmentProvider) {
    return new WeightCommunityPieActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, weightCommunityPieFragmentProvider);
  }

  @Override
  public void injectMembers(WeightCommunityPieActivity instance) {
    // Base-class fields are filled first and the subclass field last, each from a fresh get on its
    // provider.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second get on the same provider that filled the session registry.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // An unscoped provider would give a new fragment each time the activity is injected.
    injectWeightCommunityPieFragment(instance, weightCommunityPieFragmentProvider.get());
  }

  /**
   * Static, so the field can also be set without a full injector; it assigns the package-private
   * field directly, which works because both classes share a package.
   */
  public static void injectWeightCommunityPieFragment(WeightCommunityPieActivity instance,
      WeightCommunityPieFragment weightCommunityPieFragment) {
    instance.weightCommunityPieFragment = weightCommunityPieFragment;
  }
}
