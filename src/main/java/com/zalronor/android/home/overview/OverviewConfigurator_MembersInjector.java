/*
 * Fills the four database-table fields of an existing OverviewConfigurator from Dagger providers.
 * injectMembers resolves every provider and hands each value to a static setter. Those setters
 * write the fields directly and are also called by OverviewConfigurator_Factory.get. Both paths
 * therefore assign the same fields in the same order: blood pressure, weight, steps, then
 * recommended tasks.
 */
package com.zalronor.android.home.overview;

import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewConfigurator_MembersInjector implements MembersInjector<OverviewConfigurator> {
  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  public OverviewConfigurator_MembersInjector(
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.stepsTableProvider = stepsTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
  }

  /**
   * Unlike OverviewConfigurator_Factory.create, this takes its providers in the same order as the
   * constructor.
   */
  public static MembersInjector<OverviewConfigurator> create(
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    return new OverviewConfigurator_MembersInjector(bloodPressureTableProvider, weightTableProvider, stepsTableProvider, recommendedMedicalTaskTableProvider);
  }

  @Override
  public void injectMembers(OverviewConfigurator instance) {
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
    injectStepsTable(instance, stepsTableProvider.get());
    injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
  }

  /**
   * Assigns straight to the field, so OverviewConfigurator must keep this field visible within
   * this package. A null argument is stored as is.
   */
  public static void injectBloodPressureTable(OverviewConfigurator instance,
      DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  public static void injectWeightTable(OverviewConfigurator instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  public static void injectStepsTable(OverviewConfigurator instance, DbStepsTable stepsTable) {
    instance.stepsTable = stepsTable;
  }

  public static void injectRecommendedMedicalTaskTable(OverviewConfigurator instance,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }
}
