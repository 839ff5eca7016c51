/*
 * Supplies ConductsRepositoryBuilder instances for Dagger: get() creates one through the
 * no-argument constructor and then sets its dbRecommendedMedicalTaskTable field via
 * ConductsRepositoryBuilder_MembersInjector.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConductsRepositoryBuilder_Factory implements Factory<ConductsRepositoryBuilder> {
  private final Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider;

  public ConductsRepositoryBuilder_Factory(
      Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider) {
    this.dbRecommendedMedicalTaskTableProvider = dbRecommendedMedicalTaskTableProvider;
  }

  @Override
  public ConductsRepositoryBuilder get() {
    // Each get() returns a new builder, so the surgery code, location and user set on one builder
    // never carry over to another.
    ConductsRepositoryBuilder instance = newInstance();
    ConductsRepositoryBuilder_MembersInjector.injectDbRecommendedMedicalTaskTable(instance, dbRecommendedMedicalTaskTableProvider.get());
    return instance;
  }

  public static ConductsRepositoryBuilder_Factory create(
      Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider) {
    return new ConductsRepositoryBuilder_Factory(dbRecommendedMedicalTaskTableProvider);
  }

  /**
   * The builder returned here keeps a null table field until it is injected.
   */
  public static ConductsRepositoryBuilder newInstance() {
    return new ConductsRepositoryBuilder();
  }
}
