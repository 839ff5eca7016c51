/*
 * Fills the injectable fields of a WeightEditionActivity from a fixed set of providers captured at
 * construction. injectMembers first sets the fields inherited from ZalronorRoboFragmentActivity
 * through that class's static injectors, then the activity's own analytics and fragment-provider
 * fields. Each field gets its own get() call at injection time, so whether two fields receive the
 * same object depends on the provider's scoping, not on this class.
 */
package com.zalronor.android.healthmodule.weight;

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

public final class WeightEditionActivity_MembersInjector implements MembersInjector<WeightEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Serves both the superclass sessionRegistry and sessionService fields, each through a separate
   * get() call in injectMembers.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  /**
   * Supplies the FirebaseAnalytics object for the superclass analytics field, separate from the
   * ZalronorAnalytics provider below.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Backs both the superclass zalronorAnalytics field and this activity's own analytics field,
   * through separate get() calls.
   */
  private final Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider;

  /**
   * Kept as a provider because it is handed to the activity itself rather than resolved here.
   */
  private final Provider<WeightEditionFragment> weightEditionFragmentProvider;

  public WeightEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<WeightEditionFragment> weightEditionFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsAndZalronorAnalyticsProvider = analyticsAndZalronorAnalyticsProvider;
    this.weightEditionFragmentProvider = weightEditionFragmentProvider;
  }

  public static MembersInjector<WeightEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<WeightEditionFragment> weightEditionFragmentProvider) {
    return new WeightEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, analyticsAndZalronorAnalyticsProvider, weightEditionFragmentProvider);
  }

  /**
   * Calls get() on every provider except weightEditionFragmentProvider, and sets the superclass
   * fields before this activity's own.
   */
  @Override
  public void injectMembers(WeightEditionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    // The superclass injectAnalytics receives the FirebaseAnalytics object. The unqualified
    // injectAnalytics call below is this class's own method and sets the activity's
    // ZalronorAnalytics field.
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    injectAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    // Passes the provider itself, not an instance, so injection builds no fragment; onCreate calls
    // get() only when no fragment was restored.
    injectWeightEditionFragmentProvider(instance, weightEditionFragmentProvider);
  }

  /**
   * These public static setters assign the activity's package-visible fields directly, so those
   * fields cannot be made private without breaking injection.
   */
  public static void injectAnalytics(WeightEditionActivity instance, ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectWeightEditionFragmentProvider(WeightEditionActivity instance, Provider<WeightEditionFragment> weightEditionFragmentProvider) {
    instance.weightEditionFragmentProvider = weightEditionFragmentProvider;
  }
}
