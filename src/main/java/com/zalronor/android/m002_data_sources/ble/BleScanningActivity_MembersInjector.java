/*
 * Dagger members injector that sets the dependencies of a BleScanningActivity from eight
 * providers. The providers are stored at construction and queried again on every injectMembers
 * call. The two static helpers at the end write the subclass fields directly, and
 * BleScanningActivity_Factory calls the same helpers, so both ways of building the activity set
 * those fields alike. One provider serves two base-class fields.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects into an already-created activity: first the fields of ZalronorRoboFragmentActivity, then
 * rxBleClient and zalronorAnalytics declared here.
 */
public final class BleScanningActivity_MembersInjector implements MembersInjector<BleScanningActivity> {
  /**
   * The injector holds providers rather than values, so each injectMembers call gets new results
   * from them.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by the session registry and session service fields; its get() runs twice per injection.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  /**
   * Only stores references; a null provider shows up later as a NullPointerException inside
   * injectMembers.
   */
  public BleScanningActivity_MembersInjector(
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

  /**
   * Returns the injector typed as Dagger's MembersInjector interface; the arguments go in the same
   * order as the constructor's.
   */
  public static MembersInjector<BleScanningActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    return new BleScanningActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, rxBleClientProvider);
  }

  @Override
  public void injectMembers(BleScanningActivity instance) {
    // Each base-class field gets the result of a fresh provider.get() call.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second call to the same provider as injectSessionRegistry; the two fields share one instance
    // only if that binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // rxBleClient must be set before onResume, because initBluetooth calls getState on it.
    injectRxBleClient(instance, rxBleClientProvider.get());
    // Sets this class's own zalronorAnalytics field, separate from the base class one injected above.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to stay non-private in BleScanningActivity; a
   * null argument is stored as given.
   */
  public static void injectRxBleClient(BleScanningActivity instance, RxBleClient rxBleClient) {
    instance.rxBleClient = rxBleClient;
  }

  /**
   * Overwrites any value already present, so running injectMembers again replaces the instance.
   */
  public static void injectZalronorAnalytics(BleScanningActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
