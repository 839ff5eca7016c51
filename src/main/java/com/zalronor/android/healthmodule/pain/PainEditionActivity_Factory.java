/*
 * Creates a fully injected PainEditionActivity. get calls newInstance and then passes a value from
 * each of the eight stored providers to the setters. Base-class fields go first through
 * ZalronorRoboFragmentActivity_MembersInjector, then the activity's own fields through
 * PainEditionActivity_MembersInjector. create is a static shortcut for the constructor.
 */
package com.zalronor.android.healthmodule.pain;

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

public final class PainEditionActivity_Factory implements Factory<PainEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two base-class fields, sessionRegistry and sessionService. Its get is
   * called once for each, so the two fields hold the same object only if the binding returns one
   * shared instance.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PainBodyMapFragment> painBodyMapFragmentProvider;

  public PainEditionActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PainBodyMapFragment> painBodyMapFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.painBodyMapFragmentProvider = painBodyMapFragmentProvider;
  }

  @Override
  public PainEditionActivity get() {
    // The instance has no injected fields yet. Each line below fills one of them, base class
    // first, then subclass.
    PainEditionActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is the second get on the shared session provider; the first was for
    // injectSessionRegistry.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The analytics provider is asked twice, once here for the base-class field and once on the
    // next line for the activity's own field.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PainEditionActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The provider itself is stored, not a fragment, so no fragment exists at injection time;
    // onCreate calls get only when its tag lookup finds nothing.
    PainEditionActivity_MembersInjector.injectPainBodyMapFragmentProvider(instance, painBodyMapFragmentProvider);
    return instance;
  }

  public static PainEditionActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PainBodyMapFragment> painBodyMapFragmentProvider) {
    return new PainEditionActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, painBodyMapFragmentProvider);
  }

  /**
   * Returns an instance with no fields set. Using it uninjected leaves painBodyMapFragmentProvider
   * and zalronorAnalytics null, and onCreate or onResume would then throw NullPointerException.
   */
  public static PainEditionActivity newInstance() {
    return new PainEditionActivity();
  }
}
