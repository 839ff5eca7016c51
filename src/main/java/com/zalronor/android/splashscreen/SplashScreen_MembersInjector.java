/*
 * Wires SplashScreen's dependencies. The create factory stores twelve providers, and injectMembers
 * pulls a value from each one and writes it into the activity through static setters, running the
 * superclass injector's setters before SplashScreen's own. Three providers feed more than one
 * field: the session registry provider is read three times, and the user table and analytics
 * providers twice each. The static setters assign fields directly, so the target fields on
 * SplashScreen must be visible from this package.
 */
package com.zalronor.android.splashscreen;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.healthmodule.pathway.HealthCarePathway;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a SplashScreen: first the fields it inherits from
 * ZalronorRoboFragmentActivity, then its own. Each provider is asked for a value at the moment of
 * injection, so whether two fields share one object depends on the scope the providers were bound
 * with.
 */
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  /**
   * Each provider is stored exactly as given and is only read inside injectMembers; nothing here
   * checks for null, so a null provider fails there with a NullPointerException on get().
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * This single provider backs both the superclass's sessionRegistry and sessionService injections
   * as well as SplashScreen's own sessionRegistry, with a separate get() call for each, so the
   * fields share one object only if the binding is scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  /**
   * These three providers have the identical type HealthCarePathway, so the compiler cannot catch
   * a swapped order; each one reaches its own setter only through its position in the constructor
   * and create arguments.
   */
  private final Provider<HealthCarePathway> generalHealthCarePathwayProvider;

  private final Provider<HealthCarePathway> urologyHealthCarePathwayProvider;

  private final Provider<HealthCarePathway> orthopedicsHealthCarePathwayProvider;

  public SplashScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<UserApi> userApiProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<HealthCarePathway> generalHealthCarePathwayProvider,
      Provider<HealthCarePathway> urologyHealthCarePathwayProvider,
      Provider<HealthCarePathway> orthopedicsHealthCarePathwayProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userApiProvider = userApiProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.generalHealthCarePathwayProvider = generalHealthCarePathwayProvider;
    this.urologyHealthCarePathwayProvider = urologyHealthCarePathwayProvider;
    this.orthopedicsHealthCarePathwayProvider = orthopedicsHealthCarePathwayProvider;
  }

  /**
   * Forwards straight to the constructor. Arguments must keep this exact order, since several
   * share a type and a misplaced one still compiles.
   */
  public static MembersInjector<SplashScreen> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<UserApi> userApiProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<HealthCarePathway> generalHealthCarePathwayProvider,
      Provider<HealthCarePathway> urologyHealthCarePathwayProvider,
      Provider<HealthCarePathway> orthopedicsHealthCarePathwayProvider) {
    return new SplashScreen_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, userApiProvider, connectedObjectTableProvider, generalHealthCarePathwayProvider, urologyHealthCarePathwayProvider, orthopedicsHealthCarePathwayProvider);
  }

  /**
   * The eight superclass setters run first, then the eight SplashScreen setters. Every get() is a
   * fresh request to its provider, so a field filled twice may receive a different object each
   * time.
   */
  @Override
  public void injectMembers(SplashScreen instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is the second read of the session provider. sessionService receives whatever this call
    // returns, which is the same object as the registry injected just above only when the binding
    // is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserApi(instance, userApiProvider.get());
    // This is the third read of the session provider, and userTable and zalronorAnalytics below
    // are likewise fetched a second time. With an unscoped binding, SplashScreen's own fields can
    // hold different objects from those handed to the superclass setters.
    injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    injectGeneralHealthCarePathway(instance, generalHealthCarePathwayProvider.get());
    injectUrologyHealthCarePathway(instance, urologyHealthCarePathwayProvider.get());
    injectOrthopedicsHealthCarePathway(instance, orthopedicsHealthCarePathwayProvider.get());
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Like the other public static setters, this assigns without any check, so a null argument
   * leaves the field null. It can also be called on its own to set one field without going through
   * a provider.
   */
  public static void injectUserApi(SplashScreen instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectSessionRegistry(SplashScreen instance,
      UserSessionRegistry sessionRegistry) {
    instance.sessionRegistry = sessionRegistry;
  }

  public static void injectUserTable(SplashScreen instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectConnectedObjectTable(SplashScreen instance,
      DbConnectedObjectTable connectedObjectTable) {
    instance.connectedObjectTable = connectedObjectTable;
  }

  public static void injectGeneralHealthCarePathway(SplashScreen instance,
      HealthCarePathway generalHealthCarePathway) {
    instance.generalHealthCarePathway = generalHealthCarePathway;
  }

  public static void injectUrologyHealthCarePathway(SplashScreen instance,
      HealthCarePathway urologyHealthCarePathway) {
    instance.urologyHealthCarePathway = urologyHealthCarePathway;
  }

  public static void injectOrthopedicsHealthCarePathway(SplashScreen instance,
      HealthCarePathway orthopedicsHealthCarePathway) {
    instance.orthopedicsHealthCarePathway = orthopedicsHealthCarePathway;
  }

  /**
   * This setter is called last in injectMembers, after the superclass injector's
   * injectZalronorAnalytics has already been given a separate value from the same provider.
   */
  public static void injectZalronorAnalytics(SplashScreen instance, ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
