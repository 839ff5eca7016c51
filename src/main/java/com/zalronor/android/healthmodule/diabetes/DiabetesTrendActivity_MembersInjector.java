/*
 * Injects every dependency a DiabetesTrendActivity needs by pulling a value from each stored
 * Provider and writing it into the activity. Members declared on the ZalronorRoboFragmentActivity
 * base are set through that class's own static injector methods, and the activity's own fields are
 * set through the static methods at the bottom of this class. The constructor and create() only
 * store the providers, and nothing is resolved until injectMembers runs, which must happen before
 * the activity reads any of these fields. One provider feeds two base-class members, the session
 * registry and the session service.
 */
package com.zalronor.android.healthmodule.diabetes;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects a DiabetesTrendActivity with the members it inherits from ZalronorRoboFragmentActivity plus
 * its own five diabetes-specific fields. Each dependency is held as a Provider, so a fresh get()
 * happens on every injectMembers call rather than once at construction.
 */
public final class DiabetesTrendActivity_MembersInjector implements MembersInjector<DiabetesTrendActivity> {
  /**
   * Supplies the injector that the base activity uses to inject its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by two base-class members: injectMembers calls get() on it separately for the session
   * registry and for the session service, so both receive the same object only if the provider
   * returns the same one on each call.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> medicalTaskTableProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  /**
   * Only stores the providers; get() is deferred to injectMembers, so dependencies are resolved
   * separately for each injected instance.
   */
  public DiabetesTrendActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbRecommendedMedicalTaskTable> medicalTaskTableProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.medicalTaskTableProvider = medicalTaskTableProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
  }

  /**
   * Static entry point that takes the same twelve providers in the same order as the constructor
   * and returns the injector through its MembersInjector interface.
   */
  public static MembersInjector<DiabetesTrendActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbRecommendedMedicalTaskTable> medicalTaskTableProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    return new DiabetesTrendActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, biologyTableProvider, bloodPressureTableProvider, weightTableProvider, medicalTaskTableProvider, saveNoteFactoryProvider);
  }

  @Override
  public void injectMembers(DiabetesTrendActivity instance) {
    // Base-class members are set first, each through the static setter exposed by
    // ZalronorRoboFragmentActivity_MembersInjector, so this class needs no direct access to those
    // fields.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the shared session provider, this time for the session service member.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The activity's own members follow, and each static inject method below is a plain field
    // assignment.
    injectBiologyTable(instance, biologyTableProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
    injectMedicalTaskTable(instance, medicalTaskTableProvider.get());
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be accessible from this package; a caller can
   * use it to set this one member without running the full injectMembers.
   */
  public static void injectBiologyTable(DiabetesTrendActivity instance,
      DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectBloodPressureTable(DiabetesTrendActivity instance,
      DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  public static void injectWeightTable(DiabetesTrendActivity instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  public static void injectMedicalTaskTable(DiabetesTrendActivity instance,
      DbRecommendedMedicalTaskTable medicalTaskTable) {
    instance.medicalTaskTable = medicalTaskTable;
  }

  public static void injectSaveNoteFactory(DiabetesTrendActivity instance,
      SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }
}
