/*
 * Builds a ready PsycheModuleActivity: get creates it through the no-argument constructor, then
 * fills the base activity's fields and this class's tables from the held providers. create and the
 * constructor only store the providers, and nothing is resolved until get. Each get asks every
 * provider anew, so binding scopes decide whether instances are shared. One provider feeds both
 * the session registry and the session service, and one feeds both the base class's and this
 * class's user table.
 */
package com.zalronor.android.healthmodule.psyche;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsycheModuleActivity_Factory implements Factory<PsycheModuleActivity> {
  /**
   * One provider per dependency, held unresolved until get.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Used twice in get, for the session registry and for the session service.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

  public PsycheModuleActivity_Factory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbStressTable> stressTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.stressTableProvider = stressTableProvider;
    this.surveyScoreTableProvider = surveyScoreTableProvider;
  }

  @Override
  public PsycheModuleActivity get() {
    // The constructor takes nothing, so every dependency arrives through the member injections
    // that follow.
    PsycheModuleActivity instance = newInstance();
    // Fields declared on the base activity are set first, then those declared on
    // PsycheModuleActivity.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PsycheModuleActivity_MembersInjector.injectStressTable(instance, stressTableProvider.get());
    PsycheModuleActivity_MembersInjector.injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
    // Sets the userTable field declared on PsycheModuleActivity from the same provider already
    // used for the base class's user table.
    PsycheModuleActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    return instance;
  }

  /**
   * Static way to build the factory from its providers; it does the same as the constructor.
   */
  public static PsycheModuleActivity_Factory create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbStressTable> stressTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
    return new PsycheModuleActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, stressTableProvider, surveyScoreTableProvider);
  }

  /**
   * Returns an activity with no fields injected; callers that need its dependencies use get.
   */
  public static PsycheModuleActivity newInstance() {
    return new PsycheModuleActivity();
  }
}
