/*
 * Builds a fully injected HealthScoreScaleActivity from eight providers. get() calls the
 * no-argument constructor and then pushes a value from each provider into the new instance. The
 * base-class fields are set first through ZalronorRoboFragmentActivity_MembersInjector, and this
 * activity's surveyScoreTable is set last through HealthScoreScaleActivity_MembersInjector. create
 * is the static way to wrap the providers, and newInstance returns a bare instance with no fields
 * set.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthScoreScaleActivity_Factory implements Factory<HealthScoreScaleActivity> {
  /**
   * Each field holds a provider that is asked for a value on every get() call, so whether builds
   * share objects depends on how each provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two members, the session registry and the session service; get() is called
   * on it twice per build, so the two receive the same object only if the provider returns the
   * same one each time.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() runs.
   */
  public HealthScoreScaleActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.surveyScoreTableProvider = surveyScoreTableProvider;
  }

  @Override
  public HealthScoreScaleActivity get() {
    // Construction comes before any injection, because every inject call writes into this
    // instance.
    HealthScoreScaleActivity instance = new HealthScoreScaleActivity();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The second call on the shared provider is the one that sets the session service.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Writes the package-private surveyScoreTable field directly, the field onCreate later
    // queries.
    HealthScoreScaleActivity_MembersInjector.injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same eight providers in the same order.
   */
  public static HealthScoreScaleActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
    return new HealthScoreScaleActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, surveyScoreTableProvider);
  }

  /**
   * Skips all injection, so the returned activity has surveyScoreTable and the base-class fields
   * unset.
   */
  public static HealthScoreScaleActivity newInstance() {
    return new HealthScoreScaleActivity();
  }
}
