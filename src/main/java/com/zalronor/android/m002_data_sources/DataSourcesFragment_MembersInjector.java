/*
 * Fills the injected fields of a DataSourcesFragment that already exists, such as one the
 * dependency graph did not build itself. injectMembers reads each provider and hands the values to
 * the static inject methods, which DataSourcesFragment_Factory also calls after creating a
 * fragment.
 */
package com.zalronor.android.m002_data_sources;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSourcesFragment_MembersInjector implements MembersInjector<DataSourcesFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DataSourcesViewModel.Factory> connectedObjectsViewModelFactoryProvider;

  public DataSourcesFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DataSourcesViewModel.Factory> connectedObjectsViewModelFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.connectedObjectsViewModelFactoryProvider = connectedObjectsViewModelFactoryProvider;
  }

  public static MembersInjector<DataSourcesFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DataSourcesViewModel.Factory> connectedObjectsViewModelFactoryProvider) {
    return new DataSourcesFragment_MembersInjector(zalronorAnalyticsProvider, connectedObjectsViewModelFactoryProvider);
  }

  /**
   * Must run before the fragment's onCreate, which calls create on
   * connectedObjectsViewModelFactory and would throw NullPointerException on a null factory.
   */
  @Override
  public void injectMembers(DataSourcesFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectConnectedObjectsViewModelFactory(instance, connectedObjectsViewModelFactoryProvider.get());
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the fragment declares it without private
   * in the same package.
   */
  public static void injectConnectedObjectsViewModelFactory(DataSourcesFragment instance,
      DataSourcesViewModel.Factory connectedObjectsViewModelFactory) {
    instance.connectedObjectsViewModelFactory = connectedObjectsViewModelFactory;
  }

  /**
   * The same direct assignment for the analytics field that the fragment reads in its dialog and
   * link callbacks.
   */
  public static void injectZalronorAnalytics(DataSourcesFragment instance, ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
