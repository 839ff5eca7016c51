/*
 * Dagger factory that creates a BleScanningActivity and injects it in a single step. get() builds
 * the activity with its empty constructor, fills the inherited ZalronorRoboFragmentActivity fields
 * through that class's members injector, and then sets the two fields declared on
 * BleScanningActivity through the static helpers of BleScanningActivity_MembersInjector. Every
 * get() queries each provider again, so unscoped bindings give each activity fresh objects. The
 * order of calls is the same as in BleScanningActivity_MembersInjector.injectMembers.
 */
package com.zalronor.android.m002_data_sources.ble;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.polidea.rxandroidble.RxBleClient;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleScanningActivity_Factory implements Factory<BleScanningActivity> {
  /**
   * One provider per dependency, kept in the same order as the constructor parameters.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * This one provider feeds two base-class fields, the session registry and the session service.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public BleScanningActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  @Override
  public BleScanningActivity get() {
    // The activity exists here with every injected field still null.
    BleScanningActivity instance = new BleScanningActivity();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    // sessionRegistryAndSessionServiceProvider.get() is called here and again for
    // injectSessionService; with an unscoped binding the two fields may receive different objects.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(
        instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(
        instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(
        instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(
        instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // ZalronorAnalytics is fetched twice, once for the base class field and once for this class's
    // field; whether both get the same instance depends on the provider's scope.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    // The subclass fields come last, written by static helpers that assign the package-private
    // fields directly.
    BleScanningActivity_MembersInjector.injectRxBleClient(instance, rxBleClientProvider.get());
    BleScanningActivity_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static BleScanningActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    return new BleScanningActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, rxBleClientProvider);
  }

  /**
   * Returns an activity with nothing injected; if it is used without injection, rxBleClient stays
   * null and initBluetooth throws a NullPointerException on its first call.
   */
  public static BleScanningActivity newInstance() {
    return new BleScanningActivity();
  }
}
