/*
 * Creates RecommendedTasksRepository objects from seven database table objects. The tables are the
 * recommended task, symptomatic data, blood pressure, pain, biology, appointment file and sync log
 * tables. get() reads all seven providers once per call and passes the results positionally to
 * newInstance, which calls the repository constructor. No result is cached, so every call builds a
 * new repository. Whether repositories share table objects is decided by the providers' scoping.
 */
package com.zalronor.android.m003_healthcare_pathway;

import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedTasksRepository_Factory implements Factory<
    RecommendedTasksRepository> {
  /**
   * Each provider field supplies one constructor argument; building the factory calls none of
   * them, so no table object is obtained until get() runs.
   */
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  /**
   * The name temperatureTableProvider differs from its type, DbSymptomaticDataTable; the
   * constructor parameter of the same name receives whatever this provider returns.
   */
  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbPainTable> painTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbAppointmentFileTable> appointmentFileTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  public RecommendedTasksRepository_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbPainTable> painTableProvider, Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbAppointmentFileTable> appointmentFileTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.painTableProvider = painTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.appointmentFileTableProvider = appointmentFileTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  @Override
  public RecommendedTasksRepository get() {
    // Providers are read left to right in constructor order, recommended task table first and sync
    // log table last. If one throws, the later ones are not read and no repository is created.
    // Because every parameter has a distinct table type, swapping two arguments here would fail to
    // compile rather than silently mix up tables.
    return newInstance(recommendedMedicalTaskTableProvider.get(), temperatureTableProvider.get(), bloodPressureTableProvider.get(), painTableProvider.get(), biologyTableProvider.get(), appointmentFileTableProvider.get(), syncLogItemTableProvider.get());
  }

  /**
   * Only stores the seven providers; the call order of get() on them is fixed by get() itself, not
   * by create.
   */
  public static RecommendedTasksRepository_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbPainTable> painTableProvider, Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbAppointmentFileTable> appointmentFileTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    return new RecommendedTasksRepository_Factory(recommendedMedicalTaskTableProvider, temperatureTableProvider, bloodPressureTableProvider, painTableProvider, biologyTableProvider, appointmentFileTableProvider, syncLogItemTableProvider);
  }

  /**
   * Builds a repository straight from table objects, bypassing providers; the tables are passed
   * unchanged and not checked for null.
   */
  public static RecommendedTasksRepository newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      DbSymptomaticDataTable temperatureTable, DbBloodPressureTable bloodPressureTable,
      DbPainTable painTable, DbBiologyTable biologyTable,
      DbAppointmentFileTable appointmentFileTable, DbSyncLogItemTable syncLogItemTable) {
    return new RecommendedTasksRepository(recommendedMedicalTaskTable, temperatureTable, bloodPressureTable, painTable, biologyTable, appointmentFileTable, syncLogItemTable);
  }
}
