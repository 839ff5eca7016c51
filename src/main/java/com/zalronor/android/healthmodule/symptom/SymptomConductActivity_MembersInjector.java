/*
 * Fills every injected field of a SymptomConductActivity. Dagger builds it through create with one
 * provider per dependency and later calls injectMembers on a live activity. Eight fields inherited
 * from ZalronorRoboFragmentActivity are set first through that class's static injector methods,
 * then the activity's own fragment provider. One provider supplies both the session registry and
 * the session service, so the activity's base class sees two fields filled from a single binding.
 */
package com.zalronor.android.healthmodule.symptom;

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

/**
 * Injects a SymptomConductActivity: first the fields it inherits from ZalronorRoboFragmentActivity,
 * then its own fragment provider.
 */
public final class SymptomConductActivity_MembersInjector implements MembersInjector<SymptomConductActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Feeds two base-class fields, injectSessionRegistry and injectSessionService, so the type bound
   * here must satisfy both.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a Provider and handed on as one, never resolved here, so the activity decides when and
   * how often to obtain a fragment.
   */
  private final Provider<SymptomConductFragment> symptomConductFragmentProvider;

  public SymptomConductActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SymptomConductFragment> symptomConductFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.symptomConductFragmentProvider = symptomConductFragmentProvider;
  }

  /**
   * Static entry point used by Dagger; it only wraps the providers, and nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<SymptomConductActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SymptomConductFragment> symptomConductFragmentProvider) {
    return new SymptomConductActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, symptomConductFragmentProvider);
  }

  @Override
  public void injectMembers(SymptomConductActivity instance) {
    // Base-class fields go in before the subclass field, so all inherited dependencies are set
    // once the activity's own member is assigned.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // get() is called a second time on the same provider; whether both fields then hold one object
    // depends on how that binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The Provider itself is passed, not provider.get(), matching the field's
    // Provider<SymptomConductFragment> type.
    injectSymptomConductFragmentProvider(instance, symptomConductFragmentProvider);
  }

  /**
   * Static and writing the field directly, so the field must not be private; a Factory or other
   * injector can reuse it without an instance of this class.
   */
  public static void injectSymptomConductFragmentProvider(SymptomConductActivity instance,
      Provider<SymptomConductFragment> symptomConductFragmentProvider) {
    instance.symptomConductFragmentProvider = symptomConductFragmentProvider;
  }
}
