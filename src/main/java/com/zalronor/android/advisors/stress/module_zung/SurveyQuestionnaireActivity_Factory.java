/*
 * Builds a SurveyQuestionnaireActivity through its no-argument constructor and then fills its
 * injectable fields from thirteen providers held since construction. get() first sets the fields
 * inherited from ZalronorRoboFragmentActivity through that class's static injector methods, then
 * the survey fields through the static setters on SurveyQuestionnaireActivity_MembersInjector.
 * Nothing is resolved until get() runs, and each get() call returns a new activity object. Most
 * providers are asked once per call. The session registry provider is asked twice, and the
 * question fragment provider is handed over unresolved.
 */
package com.zalronor.android.advisors.stress.module_zung;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.advisors.survey.SurveyIntroFragment;
import com.zalronor.android.advisors.survey.SurveyQuestionFragment;
import com.zalronor.android.advisors.survey.SurveyResultFragment;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyQuestionnaireActivity_Factory implements Factory<SurveyQuestionnaireActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Feeds two separate activity fields, the session registry and the session service. Each field
   * gets its own get() call, so whether they hold the same object depends on how this provider is
   * bound.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SurveyIntroFragment> surveyIntroFragmentProvider;

  /**
   * Unlike its neighbours, this provider is not resolved in get(). The activity receives the
   * provider itself and can obtain question fragments from it later, rather than holding one fixed
   * instance.
   */
  private final Provider<SurveyQuestionFragment> surveyQuestionFragmentProvider;

  private final Provider<SurveyResultFragment> surveyResultFragmentProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects
   * and cannot fail on a missing dependency until get() runs.
   */
  public SurveyQuestionnaireActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SurveyIntroFragment> surveyIntroFragmentProvider,
      Provider<SurveyQuestionFragment> surveyQuestionFragmentProvider,
      Provider<SurveyResultFragment> surveyResultFragmentProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.surveyIntroFragmentProvider = surveyIntroFragmentProvider;
    this.surveyQuestionFragmentProvider = surveyQuestionFragmentProvider;
    this.surveyResultFragmentProvider = surveyResultFragmentProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
    this.saveSurveyFactoryProvider = saveSurveyFactoryProvider;
  }

  @Override
  public SurveyQuestionnaireActivity get() {
    // A bare instance from newInstance(); every field below is still null at this point.
    SurveyQuestionnaireActivity instance = newInstance();
    // Fields declared by the ZalronorRoboFragmentActivity base class are filled first, then the
    // survey-specific fields. This matches the order in
    // SurveyQuestionnaireActivity_MembersInjector.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // First of two calls to the shared registry provider; the second one, for the session service,
    // comes three steps later.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the same provider as the session registry above, so this field is filled
    // from the same binding.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    SurveyQuestionnaireActivity_MembersInjector.injectSurveyIntroFragment(instance, surveyIntroFragmentProvider.get());
    // Passes the provider object, not fragmentProvider.get(), matching the setter that stores a
    // Provider on the activity.
    SurveyQuestionnaireActivity_MembersInjector.injectSurveyQuestionFragmentProvider(instance, surveyQuestionFragmentProvider);
    SurveyQuestionnaireActivity_MembersInjector.injectSurveyResultFragment(instance, surveyResultFragmentProvider.get());
    SurveyQuestionnaireActivity_MembersInjector.injectReminderScheduler(instance, reminderSchedulerProvider.get());
    SurveyQuestionnaireActivity_MembersInjector.injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    SurveyQuestionnaireActivity_MembersInjector.injectSaveSurveyFactory(instance, saveSurveyFactoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. The arguments are forwarded positionally in
   * the same order the constructor declares them.
   */
  public static SurveyQuestionnaireActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SurveyIntroFragment> surveyIntroFragmentProvider,
      Provider<SurveyQuestionFragment> surveyQuestionFragmentProvider,
      Provider<SurveyResultFragment> surveyResultFragmentProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider) {
    return new SurveyQuestionnaireActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, surveyIntroFragmentProvider, surveyQuestionFragmentProvider, surveyResultFragmentProvider, reminderSchedulerProvider, saveNoteFactoryProvider, saveSurveyFactoryProvider);
  }

  /**
   * Returns an activity with no fields injected. Callers that need the dependencies set must use
   * get() or run a members injector on the result.
   */
  public static SurveyQuestionnaireActivity newInstance() {
    return new SurveyQuestionnaireActivity();
  }
}
