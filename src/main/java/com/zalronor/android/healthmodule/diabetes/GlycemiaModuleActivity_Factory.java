/*
 * Builds fully populated GlycemiaModuleActivity objects from the ten providers held by the
 * factory. get() makes a bare activity with newInstance(). It then writes eight inherited fields
 * through ZalronorRoboFragmentActivity_MembersInjector and three of the activity's own fields
 * through the static setters of GlycemiaModuleActivity_MembersInjector. The providers are fixed at
 * construction, so each get() call pulls values from the same providers and returns a distinct
 * activity. create() is the static entry point that wires the providers in, while newInstance()
 * alone yields an activity with no dependencies set.
 */
package com.zalronor.android.healthmodule.diabetes;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlycemiaModuleActivity_Factory implements Factory<GlycemiaModuleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two fields, the session registry and the session service, so its type must
   * satisfy both setters. get() is called on it once per field.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a Provider and handed over unresolved, so the activity can obtain plot fragments when
   * it needs them rather than receiving one fixed fragment at build time.
   */
  private final Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  /**
   * Only stores the providers. None is resolved until get() runs, so building the factory creates
   * no dependency.
   */
  public GlycemiaModuleActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.diabetesPlotFragmentProvider = diabetesPlotFragmentProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
    this.biologyTableProvider = biologyTableProvider;
  }

  @Override
  public GlycemiaModuleActivity get() {
    // Construction comes before any injection, so the activity's constructor runs with every
    // injected field still null.
    GlycemiaModuleActivity instance = newInstance();
    // The inherited ZalronorRoboFragmentActivity fields are set before the GlycemiaModuleActivity
    // ones. This matches the order used by GlycemiaModuleActivity_MembersInjector.injectMembers.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is a second get() on the same provider as the session registry. Whether both fields
    // receive the same object depends on how that provider is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The provider itself is stored, not its get() result, so no plot fragment is created here.
    GlycemiaModuleActivity_MembersInjector.injectDiabetesPlotFragmentProvider(instance, diabetesPlotFragmentProvider);
    GlycemiaModuleActivity_MembersInjector.injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    GlycemiaModuleActivity_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, with the providers passed through as given.
   */
  public static GlycemiaModuleActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    return new GlycemiaModuleActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, diabetesPlotFragmentProvider, saveNoteFactoryProvider, biologyTableProvider);
  }

  /**
   * Calls the no-argument constructor only. A caller using this directly must inject the fields
   * itself, as get() does, before the activity is used.
   */
  public static GlycemiaModuleActivity newInstance() {
    return new GlycemiaModuleActivity();
  }
}
