/*
 * Fills the fields of an existing HealthScoreQuestionnaireActivity. injectMembers fetches one
 * value from each of seven providers and passes it to ZalronorRoboFragmentActivity_MembersInjector
 * for the base activity's fields. It then stores the fragment provider through
 * injectQuestionnaireFragmentProvider. HealthScoreQuestionnaireActivity_Factory.get performs the
 * same sequence after creating the activity, and reuses the static
 * injectQuestionnaireFragmentProvider.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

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

public final class HealthScoreQuestionnaireActivity_MembersInjector implements MembersInjector<HealthScoreQuestionnaireActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by the session registry and the session service, so injectMembers calls it twice.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a provider and injected unopened, so fragments are requested only when the activity
   * asks.
   */
  private final Provider<HealthScoreQuestionnaireFragment> questionnaireFragmentProvider;

  public HealthScoreQuestionnaireActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HealthScoreQuestionnaireFragment> questionnaireFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.questionnaireFragmentProvider = questionnaireFragmentProvider;
  }

  /**
   * Only wraps the constructor; the providers are stored and none is called here.
   */
  public static MembersInjector<HealthScoreQuestionnaireActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HealthScoreQuestionnaireFragment> questionnaireFragmentProvider) {
    return new HealthScoreQuestionnaireActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, questionnaireFragmentProvider);
  }

  /**
   * Each call fetches fresh values from the providers, so injecting twice may replace fields with
   * new objects, depending on each provider's scope.
   */
  @Override
  public void injectMembers(HealthScoreQuestionnaireActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get on the shared session provider, for the session-service field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider, not a fragment, matching what the factory's get does.
    injectQuestionnaireFragmentProvider(instance, questionnaireFragmentProvider);
  }

  /**
   * Writes the activity's package-visible field directly; static so the factory can call it
   * without an injector instance.
   */
  public static void injectQuestionnaireFragmentProvider(
      HealthScoreQuestionnaireActivity instance,
      Provider<HealthScoreQuestionnaireFragment> questionnaireFragmentProvider) {
    instance.questionnaireFragmentProvider = questionnaireFragmentProvider;
  }
}
