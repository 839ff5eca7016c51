/*
 * Fills the injected fields of a StepsModuleActivity that already exists. create stores ten
 * providers, and injectMembers pulls a value from each and writes it, first into the inherited
 * members through the base-class injector and then into the four fields the steps activity
 * declares itself. The static inject helpers assign those four fields directly and are also called
 * by StepsModuleActivity_Factory, so both build paths share one set of field writes. The providers
 * are read on every injectMembers call, so injecting the same activity twice replaces each field
 * with whatever the providers return at that time.
 */
package com.zalronor.android.healthmodule.steps;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StepsModuleActivity_MembersInjector implements MembersInjector<StepsModuleActivity> {
  /**
   * Resolves to the dispatcher the base activity uses to inject its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Read twice per injection, once for the session registry and again for the session service, so
   * an unscoped binding yields two separate objects.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  /**
   * Feeds two targets: the base-class user table and the userTable field assigned by
   * injectUserTable below.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<StepsPlotFragment> stepsPlotFragmentProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  public StepsModuleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<StepsPlotFragment> stepsPlotFragmentProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.stepsPlotFragmentProvider = stepsPlotFragmentProvider;
    this.stepsTableProvider = stepsTableProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<StepsModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<StepsPlotFragment> stepsPlotFragmentProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    return new StepsModuleActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, stepsPlotFragmentProvider, stepsTableProvider, saveNoteFactoryProvider);
  }

  @Override
  public void injectMembers(StepsModuleActivity instance) {
    // Inherited members come first, in the same order as StepsModuleActivity_Factory.get.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second read of the shared session provider, this time for the session service member.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The four activity-level fields follow, written through this class's own static helpers.
    injectStepsPlotFragment(instance, stepsPlotFragmentProvider.get());
    // userTableProvider is queried again, so the value may differ from the base-class one unless
    // the binding is scoped.
    injectUserTable(instance, userTableProvider.get());
    injectStepsTable(instance, stepsTableProvider.get());
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
  }

  /**
   * Static and public so StepsModuleActivity_Factory can reuse it. It writes the field with no
   * null check, so a null fragment is stored as it is.
   */
  public static void injectStepsPlotFragment(StepsModuleActivity instance,
      StepsPlotFragment stepsPlotFragment) {
    instance.stepsPlotFragment = stepsPlotFragment;
  }

  /**
   * Sets the activity's own userTable field, separately from the inherited one set by the base
   * injector.
   */
  public static void injectUserTable(StepsModuleActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  /**
   * Plain assignment that replaces any previous table reference.
   */
  public static void injectStepsTable(StepsModuleActivity instance, DbStepsTable stepsTable) {
    instance.stepsTable = stepsTable;
  }

  /**
   * Stores the note-saving factory as given; nothing is built from it here.
   */
  public static void injectSaveNoteFactory(StepsModuleActivity instance,
      SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }
}
