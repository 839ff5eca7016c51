/*
 * Writes eight fields of a ZalronorRoboFragmentActivity from seven providers; the session registry
 * provider supplies both sessionRegistry and sessionService. injectMembers asks every provider for
 * a value when it runs and hands each value to a static setter. The setters only assign and make
 * no checks. SimpleShellActivity_MembersInjector calls these setters in the same order as
 * injectMembers here.
 */
package com.zalronor.android.common.intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ZalronorRoboFragmentActivity from one provider per dependency; the
 * static inject methods are reused by subclass injectors.
 */
public final class ZalronorRoboFragmentActivity_MembersInjector implements MembersInjector<ZalronorRoboFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Backs two fields: injectMembers calls get() on it once for sessionRegistry and again for
   * sessionService.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Only stores the providers. None is called until injectMembers, so building the injector
   * creates no dependency.
   */
  public ZalronorRoboFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same parameter order.
   */
  public static MembersInjector<ZalronorRoboFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new ZalronorRoboFragmentActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider);
  }

  /**
   * Each call fetches values from the providers again. Two injected activities therefore get
   * whatever each provider returns per get(), which is shared or new depending on its scope.
   */
  @Override
  public void injectMembers(ZalronorRoboFragmentActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second fetch from the session provider. sessionService and sessionRegistry are the same
    // object only if that provider returns the same instance each time.
    injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * The setters assign directly into the activity's fields from this class, so those fields must
   * not be private. Making one private would stop this class and every injector that calls it from
   * compiling.
   */
  public static void injectFragmentInjector(ZalronorRoboFragmentActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectSessionRegistry(ZalronorRoboFragmentActivity instance,
      UserSessionRegistry sessionRegistry) {
    instance.sessionRegistry = sessionRegistry;
  }

  public static void injectUserTable(ZalronorRoboFragmentActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectModuleUsageTable(ZalronorRoboFragmentActivity instance,
      DbModuleUsageTable moduleUsageTable) {
    instance.moduleUsageTable = moduleUsageTable;
  }

  /**
   * Takes a UserSessionRegistry although it fills sessionService, so that field's declared type
   * must accept a UserSessionRegistry.
   */
  public static void injectSessionService(ZalronorRoboFragmentActivity instance,
      UserSessionRegistry sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectZalronorApiHttpStatusTool(ZalronorRoboFragmentActivity instance,
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }

  public static void injectAnalytics(ZalronorRoboFragmentActivity instance,
      FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectZalronorAnalytics(ZalronorRoboFragmentActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
