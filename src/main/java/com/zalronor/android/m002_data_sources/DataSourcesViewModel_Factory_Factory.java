/*
 * Supplies DataSourcesViewModel.Factory to Dagger by handing it a DataSourcesModel.Factory and a
 * ZalronorApiHttpStatusTool; get() resolves both providers on every call, while newInstance
 * accepts both values directly.
 */
package com.zalronor.android.m002_data_sources;

import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourcesViewModel_Factory_Factory implements Factory<DataSourcesViewModel.Factory> {
  private final Provider<DataSourcesModel.Factory> modelFactoryProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  public DataSourcesViewModel_Factory_Factory(
      Provider<DataSourcesModel.Factory> modelFactoryProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
  }

  @Override
  public DataSourcesViewModel.Factory get() {
    // The model factory is resolved before the status tool, and each call yields a new view-model
    // factory, so a caller that needs a single shared instance has to keep the returned object.
    return new DataSourcesViewModel.Factory(modelFactoryProvider.get(), zalronorApiHttpStatusToolProvider.get());
  }

  /**
   * Only stores the two providers; no dependency is resolved until get() runs.
   */
  public static DataSourcesViewModel_Factory_Factory create(
      Provider<DataSourcesModel.Factory> modelFactoryProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    return new DataSourcesViewModel_Factory_Factory(
        modelFactoryProvider, zalronorApiHttpStatusToolProvider);
  }

  public static DataSourcesViewModel.Factory newInstance(
      DataSourcesModel.Factory modelFactory, ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    return new DataSourcesViewModel.Factory(modelFactory, zalronorApiHttpStatusTool);
  }
}
