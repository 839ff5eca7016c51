/*
 * Injects the recommended-medical-task table into an existing ConductsRepositoryBuilder.
 * injectMembers reads the provider and delegates to the static setter, which
 * ConductsRepositoryBuilder_Factory also uses.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConductsRepositoryBuilder_MembersInjector implements MembersInjector<ConductsRepositoryBuilder> {
  private final Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider;

  public ConductsRepositoryBuilder_MembersInjector(
      Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider) {
    this.dbRecommendedMedicalTaskTableProvider = dbRecommendedMedicalTaskTableProvider;
  }

  public static MembersInjector<ConductsRepositoryBuilder> create(
      Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider) {
    return new ConductsRepositoryBuilder_MembersInjector(dbRecommendedMedicalTaskTableProvider);
  }

  @Override
  public void injectMembers(ConductsRepositoryBuilder instance) {
    // The provider is queried on each call, so injecting again replaces the field with the current
    // value.
    injectDbRecommendedMedicalTaskTable(instance, dbRecommendedMedicalTaskTableProvider.get());
  }

  /**
   * Assigns the package-visible field directly; build() passes this value to
   * UrologyConductsRepository when it picks that variant.
   */
  public static void injectDbRecommendedMedicalTaskTable(ConductsRepositoryBuilder instance,
      DbRecommendedMedicalTaskTable dbRecommendedMedicalTaskTable) {
    instance.dbRecommendedMedicalTaskTable = dbRecommendedMedicalTaskTable;
  }
}
