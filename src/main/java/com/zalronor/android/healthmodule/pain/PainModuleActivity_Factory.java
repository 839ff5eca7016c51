/*
 * Builds a ready `PainModuleActivity` from providers: `get` creates the instance with the no-arg
 * constructor, injects the fields of the shared base activity, then the pain-specific fields, and
 * returns it. The providers are held from construction, and each field obtains its value from its
 * own `get()` call at build time, so a new instance is assembled on every request. Some providers
 * feed more than one field.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PainModuleActivity_Factory implements Factory<PainModuleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves both the session registry and the session service fields, with a separate
   * `get()` for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Feeds both the base activity's analytics field and the activity's own `analytics` field.
   */
  private final Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider;

  private final Provider<DbPainTable> painTableProvider;

  private final Provider<PainPlotFragment> painPlotFragmentProvider;

  public PainModuleActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<DbPainTable> painTableProvider,
      Provider<PainPlotFragment> painPlotFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsAndZalronorAnalyticsProvider = analyticsAndZalronorAnalyticsProvider;
    this.painTableProvider = painTableProvider;
    this.painPlotFragmentProvider = painPlotFragmentProvider;
  }

  @Override
  public PainModuleActivity get() {
    // The instance is created bare, so every injected field stays null until the calls below run.
    PainModuleActivity instance = newInstance();
    // Base-class fields are set first, in a fixed order, before the pain-specific ones.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second `get()` on the same provider as the session registry; whether both fields receive
    // the same object depends on that provider.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    // Supplies the table that every pain query in the activity reads from.
    PainModuleActivity_MembersInjector.injectPainTable(instance, painTableProvider.get());
    PainModuleActivity_MembersInjector.injectPainPlotFragment(instance, painPlotFragmentProvider.get());
    // Fills the activity's `analytics` field, which `onResume` uses for the screen-view hit.
    PainModuleActivity_MembersInjector.injectAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without calling any of
   * them.
   */
  public static PainModuleActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<DbPainTable> painTableProvider,
      Provider<PainPlotFragment> painPlotFragmentProvider) {
    return new PainModuleActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, analyticsAndZalronorAnalyticsProvider, painTableProvider, painPlotFragmentProvider);
  }

  /**
   * Plain construction, with no fields injected.
   */
  public static PainModuleActivity newInstance() {
    return new PainModuleActivity();
  }
}
