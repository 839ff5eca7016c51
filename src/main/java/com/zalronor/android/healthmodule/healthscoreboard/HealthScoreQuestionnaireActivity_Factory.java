/*
 * Builds a HealthScoreQuestionnaireActivity for Dagger. create and the constructor only store the
 * eight providers and call none of them. get constructs the activity through newInstance. It then
 * fetches one value from each of the seven base-activity providers and passes it to
 * ZalronorRoboFragmentActivity_MembersInjector. Last, it hands over the fragment provider itself,
 * in the same order HealthScoreQuestionnaireActivity_MembersInjector.injectMembers uses.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthScoreQuestionnaireActivity_Factory implements Factory<HealthScoreQuestionnaireActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves both the session registry and the session service; get calls it twice, so
   * whether both fields hold the same object depends on that provider's scope.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Unlike the others, this provider is passed on unopened, so the activity can ask it for a
   * fragment later.
   */
  private final Provider<HealthScoreQuestionnaireFragment> questionnaireFragmentProvider;

  public HealthScoreQuestionnaireActivity_Factory(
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

  @Override
  public HealthScoreQuestionnaireActivity get() {
    // The activity is built with its no-argument constructor; every field below is assigned only
    // after construction.
    HealthScoreQuestionnaireActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second call on the shared session provider, this time for the session-service field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The provider itself is injected rather than its get() result, so no fragment is created
    // here.
    HealthScoreQuestionnaireActivity_MembersInjector.injectQuestionnaireFragmentProvider(instance, questionnaireFragmentProvider);
    return instance;
  }

  public static HealthScoreQuestionnaireActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HealthScoreQuestionnaireFragment> questionnaireFragmentProvider) {
    // Only wraps the constructor; no provider is called until get.
    return new HealthScoreQuestionnaireActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, questionnaireFragmentProvider);
  }

  /**
   * Static so the activity can be built without a factory instance; it sets no fields.
   */
  public static HealthScoreQuestionnaireActivity newInstance() {
    return new HealthScoreQuestionnaireActivity();
  }
}
