/*
 * Fills the injectable fields of a GlycemiaModuleActivity constructed elsewhere, instead of
 * creating one. injectMembers walks ten providers in a fixed order. Eight values go to inherited
 * fields through ZalronorRoboFragmentActivity_MembersInjector, and three go to fields the activity
 * declares through the static setters at the end of the class. GlycemiaModuleActivity_Factory also
 * calls those setters, which assign the fields directly, so both paths produce the same field
 * state. One provider serves two inherited fields.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds the same ten providers as GlycemiaModuleActivity_Factory. One instance can be reused for
 * many activities, since injectMembers keeps no per-activity state.
 */
public final class GlycemiaModuleActivity_MembersInjector implements MembersInjector<GlycemiaModuleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Unlike the other nine providers, which are resolved with get() during injection, this one is
   * stored and injected as a Provider.
   */
  private final Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  /**
   * Stores the providers without resolving them; resolution happens on each injectMembers call.
   */
  public GlycemiaModuleActivity_MembersInjector(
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

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on this class.
   */
  public static MembersInjector<GlycemiaModuleActivity> create(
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
    return new GlycemiaModuleActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, diabetesPlotFragmentProvider, saveNoteFactoryProvider, biologyTableProvider);
  }

  /**
   * Each call resolves every provider except the fragment one anew, and nothing from an earlier
   * call is cached here.
   */
  @Override
  public void injectMembers(GlycemiaModuleActivity instance) {
    // Base-class fields are filled first through ZalronorRoboFragmentActivity_MembersInjector, then
    // the three fields this class declares.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Uses the same provider as the session service below, so it is asked twice, once per field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider object, so each later get() by the activity may produce a separate
    // fragment if the provider is unscoped.
    injectDiabetesPlotFragmentProvider(instance, diabetesPlotFragmentProvider);
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
  }

  /**
   * Assigns the provider as is. The field must not be private for this write from another class in
   * the same package to compile.
   */
  public static void injectDiabetesPlotFragmentProvider(GlycemiaModuleActivity instance,
      Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider) {
    instance.diabetesPlotFragmentProvider = diabetesPlotFragmentProvider;
  }

  /**
   * Overwrites any value already in the field. Calling injectMembers twice replaces all eleven
   * fields with newly resolved values.
   */
  public static void injectSaveNoteFactory(GlycemiaModuleActivity instance,
      SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }

  /**
   * Plain assignment, so a provider that returns null leaves the field null.
   */
  public static void injectBiologyTable(GlycemiaModuleActivity instance, DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }
}
