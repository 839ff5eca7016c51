/*
 * Fills the injectable fields of a PainEditionActivity that already exists, as activities are
 * constructed by Android rather than by the injector. injectMembers first sets the base-class
 * fields through ZalronorRoboFragmentActivity_MembersInjector, then the two fields declared in the
 * activity. The two static setters write those fields directly, so the fields must stay
 * non-private and in this package. The factory also calls these setters.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PainEditionActivity_MembersInjector implements MembersInjector<PainEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Used for both sessionRegistry and sessionService on the base class.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PainBodyMapFragment> painBodyMapFragmentProvider;

  public PainEditionActivity_MembersInjector(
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

  /**
   * Returns the interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<PainEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PainBodyMapFragment> painBodyMapFragmentProvider) {
    return new PainEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, painBodyMapFragmentProvider);
  }

  @Override
  public void injectMembers(PainEditionActivity instance) {
    // Order is base-class fields, then subclass fields. Each field gets its own get call, so no
    // value is shared unless the binding itself returns one instance.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The session provider is asked a second time, now for sessionService.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // A separate get from the base-class call above, so the base and subclass analytics fields are
    // filled independently.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Stored as a provider, so creating the fragment is deferred until onCreate needs one.
    injectPainBodyMapFragmentProvider(instance, painBodyMapFragmentProvider);
  }

  /**
   * Assigns without a null check; a null value makes the sendScreenViewHit call in onResume throw.
   */
  public static void injectZalronorAnalytics(PainEditionActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }

  /**
   * Assigns the provider as given, with no check and no get call here.
   */
  public static void injectPainBodyMapFragmentProvider(PainEditionActivity instance,
      Provider<PainBodyMapFragment> painBodyMapFragmentProvider) {
    instance.painBodyMapFragmentProvider = painBodyMapFragmentProvider;
  }
}
