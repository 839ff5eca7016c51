/*
 * Supplies RecommendedMedicalTasksViewModel.Factory objects, each wrapping a
 * RecommendedMedicalTasksModel taken from modelProvider at the moment get() runs.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedMedicalTasksViewModel_Factory_Factory implements Factory<
    RecommendedMedicalTasksViewModel.Factory> {
  private final Provider<RecommendedMedicalTasksModel> modelProvider;

  public RecommendedMedicalTasksViewModel_Factory_Factory(
      Provider<RecommendedMedicalTasksModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendedMedicalTasksViewModel.Factory get() {
    // Returns a new Factory on every call; with an unscoped model provider, each Factory also
    // holds its own separate model.
    return newInstance(modelProvider.get());
  }

  public static RecommendedMedicalTasksViewModel_Factory_Factory create(
      Provider<RecommendedMedicalTasksModel> modelProvider) {
    return new RecommendedMedicalTasksViewModel_Factory_Factory(modelProvider);
  }

  public static RecommendedMedicalTasksViewModel.Factory newInstance(
      RecommendedMedicalTasksModel model) {
    return new RecommendedMedicalTasksViewModel.Factory(model);
  }
}
