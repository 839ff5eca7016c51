/*
 * Fills an EmCaSummActivity's injected fields from a set of providers. The constructor or create
 * stores one provider per dependency. injectMembers first delegates the inherited fields to
 * ZalronorRoboFragmentActivity_MembersInjector, then sets the activity's own two fields through
 * the static inject methods below. Most dependencies are resolved to instances at injection time,
 * but the presentation fragment is handed over as its provider, so the activity decides when to
 * obtain one.
 */
package com.zalronor.android.emergency_care_summary;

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

public final class EmCaSummActivity_MembersInjector implements MembersInjector<EmCaSummActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two fields, the session registry and the session service, so injectMembers
   * calls get on it twice.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Resolved once in injectMembers, and the activity keeps that single instance.
   */
  private final Provider<EmCaSummNoDataFragment> emCaSummNoDataFragmentProvider;

  /**
   * Passed to the activity unresolved, so no presentation fragment exists until the activity calls
   * get on it.
   */
  private final Provider<EmCaSummPresentationFragment> emCaSummPresentationFragmentProvider;

  public EmCaSummActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<EmCaSummNoDataFragment> emCaSummNoDataFragmentProvider,
      Provider<EmCaSummPresentationFragment> emCaSummPresentationFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.emCaSummNoDataFragmentProvider = emCaSummNoDataFragmentProvider;
    this.emCaSummPresentationFragmentProvider = emCaSummPresentationFragmentProvider;
  }

  /**
   * Static entry point that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<EmCaSummActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<EmCaSummNoDataFragment> emCaSummNoDataFragmentProvider,
      Provider<EmCaSummPresentationFragment> emCaSummPresentationFragmentProvider) {
    return new EmCaSummActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, emCaSummNoDataFragmentProvider, emCaSummPresentationFragmentProvider);
  }

  /**
   * Inherited fields are set before the activity's own, through the superclass injector's static
   * methods. Every get happens here, so whether repeated injections share instances depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(EmCaSummActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // This provider's get is called again below for the session service, and the two calls may or
    // may not return the same object, depending on its scope.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectEmCaSummNoDataFragment(instance, emCaSummNoDataFragmentProvider.get());
    // Only this line hands over a Provider rather than an instance.
    injectEmCaSummPresentationFragmentProvider(instance, emCaSummPresentationFragmentProvider);
  }

  /**
   * Static, so other code can set this field without an injector instance; it writes the
   * package-visible field directly.
   */
  public static void injectEmCaSummNoDataFragment(EmCaSummActivity instance,
      EmCaSummNoDataFragment emCaSummNoDataFragment) {
    instance.emCaSummNoDataFragment = emCaSummNoDataFragment;
  }

  /**
   * Stores the provider itself, and each later get on it is up to the activity.
   */
  public static void injectEmCaSummPresentationFragmentProvider(EmCaSummActivity instance,
      Provider<EmCaSummPresentationFragment> emCaSummPresentationFragmentProvider) {
    instance.emCaSummPresentationFragmentProvider = emCaSummPresentationFragmentProvider;
  }
}
