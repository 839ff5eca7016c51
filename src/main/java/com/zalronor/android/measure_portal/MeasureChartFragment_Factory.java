/*
 * Supplies MeasureChartFragment objects to the injection graph. get() builds a fragment and fills
 * its userTable field from the stored provider, while newInstance() returns a fragment with
 * nothing injected.
 */
package com.zalronor.android.measure_portal;

import com.zalronor.android.common.database.DbUserTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureChartFragment_Factory implements Factory<MeasureChartFragment> {
  private final Provider<DbUserTable> userTableProvider;

  public MeasureChartFragment_Factory(Provider<DbUserTable> userTableProvider) {
    this.userTableProvider = userTableProvider;
  }

  @Override
  public MeasureChartFragment get() {
    MeasureChartFragment instance = new MeasureChartFragment();
    // The provider is queried on every get(), so each new fragment receives whatever object that
    // binding's scope yields.
    MeasureChartFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    return instance;
  }

  public static MeasureChartFragment_Factory create(Provider<DbUserTable> userTableProvider) {
    return new MeasureChartFragment_Factory(userTableProvider);
  }

  public static MeasureChartFragment newInstance() {
    return new MeasureChartFragment();
  }
}
