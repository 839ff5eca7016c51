/*
 * Builds fully populated GlycemiaEditionActivity objects for Dagger. The constructor or create()
 * stores eight providers, and each get() call constructs a fresh activity through newInstance()
 * and then pushes the resolved dependencies into it. Inherited fields are filled first through
 * ZalronorRoboFragmentActivity_MembersInjector, then the activity's own fragment provider through
 * GlycemiaEditionActivity_MembersInjector, so both injection paths share the same setter code. No
 * dependency is resolved until get() runs, and the factory keeps no reference to the activities it
 * returns.
 */
package com.zalronor.android.healthmodule.diabetes;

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

public final class GlycemiaEditionActivity_Factory implements Factory<GlycemiaEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * The value it yields is passed to both injectSessionRegistry and injectSessionService, so one
   * provider backs two inherited fields.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Unlike the other providers, this one is handed to the activity unresolved.
   */
  private final Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider;

  public GlycemiaEditionActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.glycemiaEditionFragmentProvider = glycemiaEditionFragmentProvider;
  }

  @Override
  public GlycemiaEditionActivity get() {
    // The activity comes from the plain no-argument constructor, and every dependency below is set
    // afterwards, so none of them is available inside that constructor.
    GlycemiaEditionActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // get() is called here and again for the session service, so the two fields hold the same
    // object only if this provider returns one instance per call.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The provider itself is passed rather than its get() result, so no fragment is built during
    // injection. The activity can ask it for a fragment later, and each call may yield a new one.
    GlycemiaEditionActivity_MembersInjector.injectGlycemiaEditionFragmentProvider(instance, glycemiaEditionFragmentProvider);
    return instance;
  }

  public static GlycemiaEditionActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider) {
    return new GlycemiaEditionActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, glycemiaEditionFragmentProvider);
  }

  /**
   * Returns an activity with no fields injected, so callers outside get() must inject it
   * themselves, for example with GlycemiaEditionActivity_MembersInjector.
   */
  public static GlycemiaEditionActivity newInstance() {
    return new GlycemiaEditionActivity();
  }
}
