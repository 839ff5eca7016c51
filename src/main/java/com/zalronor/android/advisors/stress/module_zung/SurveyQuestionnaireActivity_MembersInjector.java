/*
 * Fills the injectable fields of a SurveyQuestionnaireActivity that already exists, which is how
 * an activity created outside this code receives its dependencies. injectMembers resolves each
 * provider and routes the inherited fields through ZalronorRoboFragmentActivity_MembersInjector,
 * then the survey fields through this class's six static setters. Those setters only assign
 * package-visible fields, and SurveyQuestionnaireActivity_Factory.get() calls them too, so both
 * paths leave the activity in the same state. Running injectMembers again on the same activity
 * overwrites every field with fresh provider results.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SurveyQuestionnaireActivity_MembersInjector implements MembersInjector<SurveyQuestionnaireActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider backs both the session registry and the session service fields; injectMembers
   * calls get() on it once for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SurveyIntroFragment> surveyIntroFragmentProvider;

  /**
   * Kept as a provider because injectMembers hands the provider itself to the activity instead of
   * resolving a single fragment.
   */
  private final Provider<SurveyQuestionFragment> surveyQuestionFragmentProvider;

  private final Provider<SurveyResultFragment> surveyResultFragmentProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider;

  /**
   * Stores the providers without resolving them; resolution happens per injectMembers call, so one
   * injector can serve many activity instances.
   */
  public SurveyQuestionnaireActivity_MembersInjector(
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

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers depend only
   * on injectMembers.
   */
  public static MembersInjector<SurveyQuestionnaireActivity> create(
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
    return new SurveyQuestionnaireActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, surveyIntroFragmentProvider, surveyQuestionFragmentProvider, surveyResultFragmentProvider, reminderSchedulerProvider, saveNoteFactoryProvider, saveSurveyFactoryProvider);
  }

  /**
   * Every provider except the question fragment one is resolved here at call time, so a provider
   * that throws aborts injection partway and leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(SurveyQuestionnaireActivity instance) {
    // Base-class fields from ZalronorRoboFragmentActivity are set first, then the fields declared on
    // SurveyQuestionnaireActivity. Any code that depends on base fields existing before the survey
    // fields relies on this order.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The session registry is taken from the shared provider; the session service field below asks
    // the same provider again.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the shared registry provider; the value is not reused from the call above.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSurveyIntroFragment(instance, surveyIntroFragmentProvider.get());
    // Hands over the provider unresolved, so no SurveyQuestionFragment is created during
    // injection.
    injectSurveyQuestionFragmentProvider(instance, surveyQuestionFragmentProvider);
    injectSurveyResultFragment(instance, surveyResultFragmentProvider.get());
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    injectSaveSurveyFactory(instance, saveSurveyFactoryProvider.get());
  }

  /**
   * Each setter writes the field directly with no checks, so a null value is stored as null and a
   * null instance fails with a NullPointerException at the assignment.
   */
  public static void injectSurveyIntroFragment(
      SurveyQuestionnaireActivity instance, SurveyIntroFragment surveyIntroFragment) {
    instance.surveyIntroFragment = surveyIntroFragment;
  }

  /**
   * Stores the provider itself, letting the activity obtain question fragments later instead of
   * receiving one at injection time.
   */
  public static void injectSurveyQuestionFragmentProvider(
      SurveyQuestionnaireActivity instance,
      Provider<SurveyQuestionFragment> surveyQuestionFragmentProvider) {
    instance.surveyQuestionFragmentProvider = surveyQuestionFragmentProvider;
  }

  /**
   * Receives one already-resolved result fragment, so a single SurveyResultFragment is kept for
   * the life of the activity.
   */
  public static void injectSurveyResultFragment(
      SurveyQuestionnaireActivity instance, SurveyResultFragment surveyResultFragment) {
    instance.surveyResultFragment = surveyResultFragment;
  }

  /**
   * Plain assignment; calling it again replaces the previously injected scheduler.
   */
  public static void injectReminderScheduler(SurveyQuestionnaireActivity instance,
      ReminderScheduler reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }

  /**
   * Stores the note-saving factory, not a saver; building actual savers is left to the activity.
   */
  public static void injectSaveNoteFactory(SurveyQuestionnaireActivity instance,
      SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }

  /**
   * Stores the survey score saving factory; like the other setters it is public and static so
   * SurveyQuestionnaireActivity_Factory can call it without an injector instance.
   */
  public static void injectSaveSurveyFactory(SurveyQuestionnaireActivity instance,
      SaveSurveyScoreDataToDB.Factory saveSurveyFactory) {
    instance.saveSurveyFactory = saveSurveyFactory;
  }
}
