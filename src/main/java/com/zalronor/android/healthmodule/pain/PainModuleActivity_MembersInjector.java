/*
 * Fills a PainModuleActivity's fields from nine providers. It sets the fields the activity
 * inherits through the static setters of ZalronorRoboFragmentActivity_MembersInjector, then sets
 * the activity's own fields through the three static setters below. The constructor and create
 * only store the providers. Each provider is resolved inside injectMembers, so every injection
 * asks every provider again.
 */
package com.zalronor.android.healthmodule.pain;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PainModuleActivity_MembersInjector implements MembersInjector<PainModuleActivity> {
  /**
   * Each field holds a provider rather than a value, so building this injector fetches nothing.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbPainTable> painTableProvider;

  private final Provider<PainPlotFragment> painPlotFragmentProvider;

  /**
   * Stores the nine providers as given. create passes its arguments through in this same order.
   */
  public PainModuleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbPainTable> painTableProvider,
      Provider<PainPlotFragment> painPlotFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.painTableProvider = painTableProvider;
    this.painPlotFragmentProvider = painPlotFragmentProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<PainModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbPainTable> painTableProvider,
      Provider<PainPlotFragment> painPlotFragmentProvider) {
    return new PainModuleActivity_MembersInjector(
        fragmentInjectorProvider,
        sessionRegistryProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider,
        painTableProvider,
        painPlotFragmentProvider);
  }

  /**
   * The inherited fields are set first and the activity's own fields last. Two providers are
   * resolved more than once: sessionRegistryProvider twice and zalronorAnalyticsProvider twice.
   * The paired fields share one object only if the provider returns the same instance on each
   * get().
   */
  @Override
  public void injectMembers(PainModuleActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The session service slot is filled from the session registry provider, with a second get()
    // call separate from the one above.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    // Firebase analytics goes to the base class field, while the ZalronorAnalytics instance below
    // goes to both the base and the activity field.
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The pain table and plot fragment are resolved only at this point, after all inherited fields
    // are set.
    injectPainTable(instance, painTableProvider.get());
    injectPainPlotFragment(instance, painPlotFragmentProvider.get());
    // The activity's own analytics field takes the ZalronorAnalytics provider, not the Firebase one,
    // despite the shared method name.
    injectAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * These setters assign the field directly with no null check, so a null from a provider is
   * stored as null.
   */
  public static void injectPainTable(PainModuleActivity instance, DbPainTable painTable) {
    instance.painTable = painTable;
  }

  public static void injectPainPlotFragment(PainModuleActivity instance,
      PainPlotFragment painPlotFragment) {
    instance.painPlotFragment = painPlotFragment;
  }

  public static void injectAnalytics(PainModuleActivity instance, ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }
}
