/*
 * Sets the two injected fields of an existing BiologyMeasureListFragment. injectMembers reads each
 * provider once and assigns the analytics object through the base fragment's injector, then the
 * biology table through injectBiologyTable. The factory also calls that static setter after
 * constructing a fragment, so both paths fill the fields the same way.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiologyMeasureListFragment_MembersInjector implements MembersInjector<BiologyMeasureListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  public BiologyMeasureListFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
  }

  public static MembersInjector<BiologyMeasureListFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    return new BiologyMeasureListFragment_MembersInjector(zalronorAnalyticsProvider, biologyTableProvider);
  }

  @Override
  public void injectMembers(BiologyMeasureListFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
  }

  /**
   * A direct field write, so biologyTable must stay non-private and visible in this package; a
   * null value is stored as is.
   */
  public static void injectBiologyTable(BiologyMeasureListFragment instance,
      DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }
}
