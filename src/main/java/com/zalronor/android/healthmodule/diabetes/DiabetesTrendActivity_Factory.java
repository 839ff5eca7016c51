/*
 * Builds a fully injected DiabetesTrendActivity from twelve providers. The constructor and create
 * only store the providers, and nothing is resolved until get runs. get creates a bare activity
 * through newInstance, fills the members inherited from ZalronorRoboFragmentActivity, and then
 * fills this activity's five fields. It asks each provider for a value at that moment, so each
 * call to get can receive different objects where a binding is unscoped.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiabetesTrendActivity_Factory implements Factory<DiabetesTrendActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two members, sessionRegistry and sessionService. get asks it twice, so
   * whether both members hold the same object depends on how that binding is scoped.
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
   * Only stores the providers; no value is requested from any of them here.
   */
  public DiabetesTrendActivity_Factory(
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

  @Override
  public DiabetesTrendActivity get() {
    // The injectable constructor is empty, so every member stays unset until its injector call
    // below.
    DiabetesTrendActivity instance = newInstance();
    // Inherited members are filled first. The same provider is queried again further down for the
    // session service.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // This activity's own fields come after the inherited members. These are the tables and note
    // factory that loadDiabetes and the helpers use.
    DiabetesTrendActivity_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
    DiabetesTrendActivity_MembersInjector.injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    DiabetesTrendActivity_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
    DiabetesTrendActivity_MembersInjector.injectMedicalTaskTable(instance, medicalTaskTableProvider.get());
    DiabetesTrendActivity_MembersInjector.injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same twelve providers as the constructor and creates only
   * the factory, not an activity.
   */
  public static DiabetesTrendActivity_Factory create(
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
    return new DiabetesTrendActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, biologyTableProvider, bloodPressureTableProvider, weightTableProvider, medicalTaskTableProvider, saveNoteFactoryProvider);
  }

  /**
   * Returns an activity with no members injected. get uses it and then injects every member.
   */
  public static DiabetesTrendActivity newInstance() {
    return new DiabetesTrendActivity();
  }
}
