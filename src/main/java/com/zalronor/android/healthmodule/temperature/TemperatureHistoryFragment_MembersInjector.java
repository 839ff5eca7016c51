/*
 * Fills a TemperatureHistoryFragment's injected fields from three Dagger providers. The
 * constructor or create stores the providers. injectMembers takes one value from each provider and
 * writes the analytics object through ViewBinderFragment's injector, then the table and utility
 * object through the static methods below. The static methods assign the fields directly with no
 * checks.
 */
package com.zalronor.android.healthmodule.temperature;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSymptomaticDataTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureHistoryFragment_MembersInjector implements MembersInjector<TemperatureHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<TemperatureUtils> temperatureUtilsProvider;

  public TemperatureHistoryFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<TemperatureUtils> temperatureUtilsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.temperatureUtilsProvider = temperatureUtilsProvider;
  }

  public static MembersInjector<TemperatureHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<TemperatureUtils> temperatureUtilsProvider) {
    return new TemperatureHistoryFragment_MembersInjector(
        zalronorAnalyticsProvider, temperatureTableProvider, temperatureUtilsProvider);
  }

  @Override
  public void injectMembers(final TemperatureHistoryFragment instance) {
    // Analytics goes through the shared ViewBinderFragment injector, and the two fields specific
    // to this fragment follow; each get() call may return a new or shared instance depending on
    // the provider's scope.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectTemperatureTable(instance, temperatureTableProvider.get());
    injectTemperatureUtils(instance, temperatureUtilsProvider.get());
  }

  public static void injectTemperatureTable(
      TemperatureHistoryFragment instance, DbSymptomaticDataTable temperatureTable) {
    instance.temperatureTable = temperatureTable;
  }

  public static void injectTemperatureUtils(
      TemperatureHistoryFragment instance, TemperatureUtils temperatureUtils) {
    instance.temperatureUtils = temperatureUtils;
  }
}
