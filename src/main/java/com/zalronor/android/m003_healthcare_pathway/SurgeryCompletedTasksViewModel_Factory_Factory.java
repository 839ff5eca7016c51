/*
 * Builds SurgeryCompletedTasksViewModel.Factory objects from a provider of
 * RecommendedMedicalTasksModel. create only stores the provider, and get asks it for a model each
 * time and wraps that model in a new Factory. newInstance does the same with a model handed in
 * directly.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurgeryCompletedTasksViewModel_Factory_Factory
    implements Factory<SurgeryCompletedTasksViewModel.Factory> {
  private final Provider<RecommendedMedicalTasksModel> modelProvider;

  public SurgeryCompletedTasksViewModel_Factory_Factory(
      Provider<RecommendedMedicalTasksModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SurgeryCompletedTasksViewModel.Factory get() {
    // A fresh Factory is made on every call, so whether the model is shared depends only on how
    // the provider is bound.
    return new SurgeryCompletedTasksViewModel.Factory(modelProvider.get());
  }

  public static SurgeryCompletedTasksViewModel_Factory_Factory create(
      Provider<RecommendedMedicalTasksModel> modelProvider) {
    return new SurgeryCompletedTasksViewModel_Factory_Factory(modelProvider);
  }

  public static SurgeryCompletedTasksViewModel.Factory newInstance(RecommendedMedicalTasksModel model) {
    return new SurgeryCompletedTasksViewModel.Factory(model);
  }
}
