/*
 * Creates a fully injected BiologyMeasureListFragment on every get call. It constructs the
 * fragment, then sets the analytics object through the base fragment's injector and the biology
 * table through this fragment's injector, in that order. create wraps the two providers.
 * newInstance constructs a fragment with neither field set.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiologyMeasureListFragment_Factory implements Factory<BiologyMeasureListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  public BiologyMeasureListFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
  }

  @Override
  public BiologyMeasureListFragment get() {
    // A new fragment is built on every call, and each provider is asked once per call.
    BiologyMeasureListFragment instance = new BiologyMeasureListFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    BiologyMeasureListFragment_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
    return instance;
  }

  public static BiologyMeasureListFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    return new BiologyMeasureListFragment_Factory(zalronorAnalyticsProvider, biologyTableProvider);
  }

  public static BiologyMeasureListFragment newInstance() {
    // Neither injected field is set, so biologyTable stays null until something else injects it.
    return new BiologyMeasureListFragment();
  }
}
