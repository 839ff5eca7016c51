/*
 * Injects dependencies into a CguShellActivity that already exists, such as one the Android
 * framework created itself. It holds a provider per field. On injectMembers it writes the base
 * activity's eight fields through the base injector, then sets this class's own provider field.
 * CguShellActivity_Factory follows the same sequence after constructing the activity, and it calls
 * the static injectCguFragmentProvider here for the last step.
 */
package com.zalronor.android.home;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.home.cgu.CGUFragment;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CguShellActivity_MembersInjector implements MembersInjector<CguShellActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by the session registry and session service fields, with get called once for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Handed to the activity unresolved and never called here.
   */
  private final Provider<CGUFragment> cguFragmentProvider;

  /**
   * Stores providers only; nothing is resolved until injectMembers runs, so a failing provider
   * surfaces there, not at construction.
   */
  public CguShellActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<CGUFragment> cguFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.cguFragmentProvider = cguFragmentProvider;
  }

  public static MembersInjector<CguShellActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<CGUFragment> cguFragmentProvider) {
    return new CguShellActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, cguFragmentProvider);
  }

  /**
   * Runs in full on every call, so injecting the same activity twice overwrites each field with
   * values freshly obtained from the providers.
   */
  @Override
  public void injectMembers(CguShellActivity instance) {
    // Base-class fields go first, mirroring CguShellActivity_Factory.get step for step.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is the second get on the shared session provider, and whether it returns the registry's
    // object again depends on that provider's scope.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // This is the only field declared by CguShellActivity itself, and it receives the provider so
    // the activity obtains CGUFragment instances on demand.
    injectCguFragmentProvider(instance, cguFragmentProvider);
  }

  /**
   * Static so the factory can reuse it; it writes the field directly, which requires
   * cguFragmentProvider to be visible within this package, and a null provider is stored as is.
   */
  public static void injectCguFragmentProvider(CguShellActivity instance,
      Provider<CGUFragment> cguFragmentProvider) {
    instance.cguFragmentProvider = cguFragmentProvider;
  }
}
