/*
 * Builds a StepsModuleActivity and fills all of its injected fields from ten providers. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * constructs the activity with its no-argument constructor, sets the inherited members through the
 * base-class injector, then sets the four steps-specific members through
 * StepsModuleActivity_MembersInjector. This sequence matches injectMembers in that injector, so
 * both ways of building leave the activity with the same fields set.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepsModuleActivity_Factory implements Factory<StepsModuleActivity> {
  /**
   * Supplies the dispatcher that routes fragment injection requests to the per-fragment
   * subcomponents.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two base-class members, the session registry and the session service, and
   * get is called separately for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  /**
   * Used twice in get: once for the base-class user table and once for this activity's own
   * userTable field.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Gives the activity its StepsPlotFragment instance, which comes from the graph.
   */
  private final Provider<StepsPlotFragment> stepsPlotFragmentProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  /**
   * Injects the SaveNoteDataToDB factory type itself rather than a built saver.
   */
  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  /**
   * Arguments are positional, and create forwards them in this same order.
   */
  public StepsModuleActivity_Factory(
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

  @Override
  public StepsModuleActivity get() {
    // Uses the plain constructor, so every injected field is still unset until the steps below
    // run.
    StepsModuleActivity instance = newInstance();
    // Inherited members are injected before the activity's own.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Each get may return a new object unless the binding is scoped, so the registry here and the
    // session service below need not be the same instance.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Activity-specific fields are written through the static helpers of
    // StepsModuleActivity_MembersInjector, which assign the fields directly.
    StepsModuleActivity_MembersInjector.injectStepsPlotFragment(instance, stepsPlotFragmentProvider.get());
    // userTableProvider is asked again here, which gives the activity's own userTable field a
    // value independently of the base-class one above.
    StepsModuleActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    StepsModuleActivity_MembersInjector.injectStepsTable(instance, stepsTableProvider.get());
    StepsModuleActivity_MembersInjector.injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    // The caller receives a fully injected activity; no lifecycle method has been called on it
    // here.
    return instance;
  }

  /**
   * Static entry point that wraps the ten providers without resolving any of them.
   */
  public static StepsModuleActivity_Factory create(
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
    return new StepsModuleActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, stepsPlotFragmentProvider, stepsTableProvider, saveNoteFactoryProvider);
  }

  /**
   * Kept separate so construction can be done without providers; it injects nothing.
   */
  public static StepsModuleActivity newInstance() {
    return new StepsModuleActivity();
  }
}
