/*
 * Builds PostDownloadSyncTool instances for Dagger from fourteen providers kept as fields. Each
 * get() call resolves every provider once, in constructor parameter order, and passes the values
 * straight into a new PostDownloadSyncTool. No instance is cached here, so every get() yields a
 * new tool, and whether the tables, observers and subjects it receives are shared depends only on
 * how each provider is scoped. create wraps providers without resolving anything, while
 * newInstance skips providers entirely for callers that already hold the values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.content.Context;

import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.sync.SyncStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Dagger asks this Factory for a tool through get(), so the providers are only resolved at that
 * point and not when the factory is built.
 */
public final class PostDownloadSyncTool_Factory implements Factory<PostDownloadSyncTool> {
  /**
   * The providers are stored unresolved; nothing is fetched from them until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserSessionRegistry> userSessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  /**
   * This provider supplies a DbSymptomaticDataTable and is handed over in the temperatureTable
   * position of the tool's constructor.
   */
  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  /**
   * The Observer obtained here is passed to the tool as its completedRecommendedTask argument, so
   * what it receives is decided by the tool's code.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * With a scoped provider, the tool and every other holder of this subject share one instance; a
   * PublishSubject only delivers items emitted after a subscriber attaches.
   */
  private final Provider<PublishSubject<BiologyData>> incomingBiologyDatasProvider;

  private final Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider;

  private final Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider;

  private final Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider;

  /**
   * The tool receives this Observer of SurgeryInfo as its surgeryInfoObserver argument.
   */
  private final Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider;

  /**
   * The sync status subject is the last constructor argument; keep it last in the constructor,
   * create, get and newInstance alike.
   */
  private final Provider<PublishSubject<SyncStatus>> syncStatusSubjectProvider;

  /**
   * Only stores the providers; parameter order matches create so the static factory can forward
   * its arguments positionally.
   */
  public PostDownloadSyncTool_Factory(Provider<Context> contextProvider,
      Provider<UserSessionRegistry> userSessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<PublishSubject<BiologyData>> incomingBiologyDatasProvider,
      Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider,
      Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<PublishSubject<SyncStatus>> syncStatusSubjectProvider) {
    this.contextProvider = contextProvider;
    this.userSessionRegistryProvider = userSessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.incomingBiologyDatasProvider = incomingBiologyDatasProvider;
    this.incomingBloodPressureDatasProvider = incomingBloodPressureDatasProvider;
    this.incomingTemperatureDatasProvider = incomingTemperatureDatasProvider;
    this.incomingSymptomaticDatasProvider = incomingSymptomaticDatasProvider;
    this.surgeryInfoObserverProvider = surgeryInfoObserverProvider;
    this.syncStatusSubjectProvider = syncStatusSubjectProvider;
  }

  @Override
  public PostDownloadSyncTool get() {
    // Arguments are positional and must follow the PostDownloadSyncTool constructor's parameter
    // order; two same-typed arguments swapped here would still compile but wire the wrong
    // dependency.
    return new PostDownloadSyncTool(
        contextProvider.get(),
        userSessionRegistryProvider.get(),
        userTableProvider.get(),
        recommendedMedicalTaskTableProvider.get(),
        biologyTableProvider.get(),
        bloodPressureTableProvider.get(),
        temperatureTableProvider.get(),
        completedRecommendedTaskProvider.get(),
        incomingBiologyDatasProvider.get(),
        incomingBloodPressureDatasProvider.get(),
        incomingTemperatureDatasProvider.get(),
        incomingSymptomaticDatasProvider.get(),
        surgeryInfoObserverProvider.get(),
        syncStatusSubjectProvider.get());
  }

  /**
   * Static entry point that wraps the fourteen providers in a new factory; no provider is resolved
   * here, so calling it has no side effects on the dependencies.
   */
  public static PostDownloadSyncTool_Factory create(Provider<Context> contextProvider,
      Provider<UserSessionRegistry> userSessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<PublishSubject<BiologyData>> incomingBiologyDatasProvider,
      Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider,
      Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<PublishSubject<SyncStatus>> syncStatusSubjectProvider) {
    return new PostDownloadSyncTool_Factory(contextProvider, userSessionRegistryProvider, userTableProvider, recommendedMedicalTaskTableProvider, biologyTableProvider, bloodPressureTableProvider, temperatureTableProvider, completedRecommendedTaskProvider, incomingBiologyDatasProvider, incomingBloodPressureDatasProvider, incomingTemperatureDatasProvider, incomingSymptomaticDatasProvider, surgeryInfoObserverProvider, syncStatusSubjectProvider);
  }

  /**
   * Builds a tool directly from already resolved values, bypassing every provider, with the same
   * argument order as get().
   */
  public static PostDownloadSyncTool newInstance(Context context,
      UserSessionRegistry userSessionRegistry, DbUserTable userTable,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, DbBiologyTable biologyTable,
      DbBloodPressureTable bloodPressureTable, DbSymptomaticDataTable temperatureTable,
      Observer<RecommendedMedicalTaskData> completedRecommendedTask,
      PublishSubject<BiologyData> incomingBiologyDatas,
      PublishSubject<BloodPressureData> incomingBloodPressureDatas,
      PublishSubject<TemperatureData> incomingTemperatureDatas,
      PublishSubject<SymptomaticData> incomingSymptomaticDatas,
      Observer<SurgeryInfo> surgeryInfoObserver, PublishSubject<SyncStatus> syncStatusSubject) {
    return new PostDownloadSyncTool(context, userSessionRegistry, userTable, recommendedMedicalTaskTable, biologyTable, bloodPressureTable, temperatureTable, completedRecommendedTask, incomingBiologyDatas, incomingBloodPressureDatas, incomingTemperatureDatas, incomingSymptomaticDatas, surgeryInfoObserver, syncStatusSubject);
  }
}
