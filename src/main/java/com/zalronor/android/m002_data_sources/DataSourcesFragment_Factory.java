/*
 * Builds DataSourcesFragment instances for the dependency graph: get creates one with the
 * no-argument constructor and then fills its injected fields from the two providers. create wraps
 * the providers, while newInstance alone returns a fragment whose injected fields are still null.
 */
package com.zalronor.android.m002_data_sources;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourcesFragment_Factory implements Factory<DataSourcesFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DataSourcesViewModel.Factory> connectedObjectsViewModelFactoryProvider;

  public DataSourcesFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DataSourcesViewModel.Factory> connectedObjectsViewModelFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.connectedObjectsViewModelFactoryProvider = connectedObjectsViewModelFactoryProvider;
  }

  @Override
  public DataSourcesFragment get() {
    DataSourcesFragment instance = newInstance();
    // Injection runs after construction, so the constructor cannot use these fields; the analytics
    // provider is asked once for each of the two calls that take it.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    DataSourcesFragment_MembersInjector.injectConnectedObjectsViewModelFactory(instance, connectedObjectsViewModelFactoryProvider.get());
    DataSourcesFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static DataSourcesFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DataSourcesViewModel.Factory> connectedObjectsViewModelFactoryProvider) {
    return new DataSourcesFragment_Factory(zalronorAnalyticsProvider, connectedObjectsViewModelFactoryProvider);
  }

  /**
   * Only constructs; the injected fields stay null until get or a members injector fills them.
   */
  public static DataSourcesFragment newInstance() {
    return new DataSourcesFragment();
  }
}
