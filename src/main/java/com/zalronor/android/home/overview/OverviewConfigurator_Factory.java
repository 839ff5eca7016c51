/*
 * Builds OverviewConfigurator instances for Dagger. Each get() call creates a fresh object through
 * the no-argument constructor. It then pulls one value from each of the four providers and stores
 * it in the matching field, using the static setters of OverviewConfigurator_MembersInjector. No
 * instance is cached, so the providers are asked again on every call.
 */
package com.zalronor.android.home.overview;

import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewConfigurator_Factory implements Factory<OverviewConfigurator> {
  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  public OverviewConfigurator_Factory(
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.stepsTableProvider = stepsTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
  }

  @Override
  public OverviewConfigurator get() {
    // Fields are set only after construction, so the constructor of OverviewConfigurator cannot
    // yet use any table.
    OverviewConfigurator instance = newInstance();
    OverviewConfigurator_MembersInjector.injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    OverviewConfigurator_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
    OverviewConfigurator_MembersInjector.injectStepsTable(instance, stepsTableProvider.get());
    OverviewConfigurator_MembersInjector.injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    return instance;
  }

  /**
   * Takes the recommended-medical-task provider first, unlike the constructor, and reorders the
   * arguments when forwarding them. Because each Provider has a different type parameter, passing
   * them in the wrong order fails to compile rather than swapping fields.
   */
  public static OverviewConfigurator_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbStepsTable> stepsTableProvider) {
    return new OverviewConfigurator_Factory(bloodPressureTableProvider, weightTableProvider, stepsTableProvider, recommendedMedicalTaskTableProvider);
  }

  public static OverviewConfigurator newInstance() {
    return new OverviewConfigurator();
  }
}
