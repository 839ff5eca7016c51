/*
 * Fills in the dependencies of a PsycheModuleActivity after the activity has been created. create
 * builds an injector that holds nine providers, and injectMembers takes one value from each
 * provider and writes it into the activity. Members of the base class are set first, through
 * ZalronorRoboFragmentActivity_MembersInjector. The three fields declared on the activity itself
 * are then set through the static setters at the bottom, which can also be called on their own to
 * set a single field.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsycheModuleActivity_MembersInjector implements MembersInjector<PsycheModuleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two injection points: it is read for both the session registry and the
   * session service, so both receive a UserSessionRegistry.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

  /**
   * The providers are only stored here. No value is fetched until injectMembers runs, so building
   * the injector touches none of the providers.
   */
  public PsycheModuleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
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

  /**
   * Static factory that passes its arguments to the constructor in the same order and returns the
   * result as the MembersInjector interface type.
   */
  public static MembersInjector<PsycheModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
    return new PsycheModuleActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, stressTableProvider, surveyScoreTableProvider);
  }

  @Override
  public void injectMembers(PsycheModuleActivity instance) {
    // Inherited fields are set before the activity's own fields. Each get() is a separate call, so
    // whether two injections share one object depends on how the provider is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second read of the shared session provider, this time for the session service slot.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectStressTable(instance, stressTableProvider.get());
    injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
    // userTableProvider is read a second time here. The base-class setter above and this class's
    // injectUserTable each receive their own get() result, and injectUserTable writes
    // instance.userTable directly.
    injectUserTable(instance, userTableProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null clears it. The field must be
   * reachable from this package.
   */
  public static void injectStressTable(PsycheModuleActivity instance,
      DbStressTable stressTable) {
    instance.stressTable = stressTable;
  }

  public static void injectSurveyScoreTable(PsycheModuleActivity instance,
      DbSurveyScoreTable surveyScoreTable) {
    instance.surveyScoreTable = surveyScoreTable;
  }

  public static void injectUserTable(PsycheModuleActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }
}
