/*
 * Builds AppointmentReportRepository.Factory objects for dagger injection from one javax.inject
 * Provider per constructor argument. The constructor and create only store the providers and
 * resolve nothing. Each get() call asks all eight providers for a value, in constructor order, and
 * hands the results to newInstance, which calls the Factory constructor directly. Because get()
 * asks the providers again on every call, whether two Factory objects share a table, context or
 * observer depends only on how those providers were bound. Code that already holds the concrete
 * dependencies can call newInstance and skip the providers.
 */
package com.zalronor.android.m006_appointments.model.database;

import android.content.Context;

import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbAttachedFileTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.healthmodule.recommended_medical_task.repository.RecommendedMedicalTaskRepository;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;

/**
 * The class holds no state beyond the eight final providers, which are fixed at construction and
 * never replaced.
 */
public final class AppointmentReportRepository_Factory_Factory implements Factory<AppointmentReportRepository.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<DbAppointmentFileTable> appointmentFileTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<RecommendedMedicalTaskRepository> recommendedMedicalTaskRepositoryProvider;

  /**
   * This supplies an RxJava Observer of RecommendedMedicalTaskData that is passed unchanged to the
   * Factory under the parameter name completedRecommendedTask.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  private final Provider<DbAttachedFileTable> attachedFileTableProvider;

  /**
   * No provider is called here, so a dependency that cannot yet be built causes no failure until
   * the first get().
   */
  public AppointmentReportRepository_Factory_Factory(Provider<Context> contextProvider,
      Provider<DbAppointmentFileTable> appointmentFileTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<RecommendedMedicalTaskRepository> recommendedMedicalTaskRepositoryProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider) {
    this.contextProvider = contextProvider;
    this.appointmentFileTableProvider = appointmentFileTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.recommendedMedicalTaskRepositoryProvider = recommendedMedicalTaskRepositoryProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.attachedFileTableProvider = attachedFileTableProvider;
  }

  @Override
  public AppointmentReportRepository.Factory get() {
    // Each provider is read once per call and the value goes straight into the matching
    // constructor slot, so the argument order here must follow the Factory constructor's parameter
    // order.
    return newInstance(contextProvider.get(), appointmentFileTableProvider.get(), syncLogItemTableProvider.get(), bloodPressureTableProvider.get(), weightTableProvider.get(), recommendedMedicalTaskRepositoryProvider.get(), completedRecommendedTaskProvider.get(), attachedFileTableProvider.get());
  }

  /**
   * This static creator forwards to the constructor, so the same providers passed twice give two
   * separate factory objects with identical behaviour.
   */
  public static AppointmentReportRepository_Factory_Factory create(Provider<Context> contextProvider,
      Provider<DbAppointmentFileTable> appointmentFileTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<RecommendedMedicalTaskRepository> recommendedMedicalTaskRepositoryProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider) {
    return new AppointmentReportRepository_Factory_Factory(contextProvider, appointmentFileTableProvider, syncLogItemTableProvider, bloodPressureTableProvider, weightTableProvider, recommendedMedicalTaskRepositoryProvider, completedRecommendedTaskProvider, attachedFileTableProvider);
  }

  /**
   * This is the single place that calls the Factory constructor, and get() also goes through it,
   * so a new Factory dependency means updating this signature, get(), create and the fields
   * together.
   */
  public static AppointmentReportRepository.Factory newInstance(Context context,
      DbAppointmentFileTable appointmentFileTable, DbSyncLogItemTable syncLogItemTable,
      DbBloodPressureTable bloodPressureTable, DbWeightTable weightTable,
      RecommendedMedicalTaskRepository recommendedMedicalTaskRepository,
      Observer<RecommendedMedicalTaskData> completedRecommendedTask,
      DbAttachedFileTable attachedFileTable) {
    return new AppointmentReportRepository.Factory(context, appointmentFileTable, syncLogItemTable, bloodPressureTable, weightTable, recommendedMedicalTaskRepository, completedRecommendedTask, attachedFileTable);
  }
}
