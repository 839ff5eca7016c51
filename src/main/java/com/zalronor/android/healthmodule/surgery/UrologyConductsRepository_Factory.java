/*
 * Supplies UrologyConductsRepository instances to Dagger. Each get() resolves the user data and
 * the recommended-task table from their providers and constructs a new repository, which
 * immediately queries the table for the catheter-removal task. create wraps the two providers, and
 * newInstance builds the repository from values already in hand.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrologyConductsRepository_Factory implements Factory<UrologyConductsRepository> {
  private final Provider<UserData> userDataProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  public UrologyConductsRepository_Factory(
      Provider<UserData> userDataProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    this.userDataProvider = userDataProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
  }

  /**
   * Because the repository reads the table in its constructor, every call runs a fresh lookup, so
   * the catheter state reflects the moment of this call.
   */
  @Override public UrologyConductsRepository get() {
    return new UrologyConductsRepository(
        userDataProvider.get(), recommendedMedicalTaskTableProvider.get());
  }

  public static UrologyConductsRepository_Factory create(
      Provider<UserData> userDataProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    return new UrologyConductsRepository_Factory(
        userDataProvider, recommendedMedicalTaskTableProvider);
  }

  /** Proxies {@link UrologyConductsRepository#UrologyConductsRepository}. */
  public static UrologyConductsRepository newInstance(
      UserData userData, DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    // Same query-at-construction behaviour as get(), without going through providers.
    return new UrologyConductsRepository(userData, recommendedMedicalTaskTable);
  }
}
