/*
 * Fills the userTable field of an existing MeasureChartFragment. injectMembers reads the stored
 * provider, and the static injectUserTable is also called by MeasureChartFragment_Factory, so both
 * creation paths set the field identically.
 */
package com.zalronor.android.measure_portal;

import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasureChartFragment_MembersInjector
    implements MembersInjector<MeasureChartFragment> {
  private final Provider<DbUserTable> userTableProvider;

  public MeasureChartFragment_MembersInjector(Provider<DbUserTable> userTableProvider) {
    this.userTableProvider = userTableProvider;
  }

  public static MembersInjector<MeasureChartFragment> create(
      Provider<DbUserTable> userTableProvider) {
    return new MeasureChartFragment_MembersInjector(userTableProvider);
  }

  @Override
  public void injectMembers(MeasureChartFragment instance) {
    injectUserTable(instance, userTableProvider.get());
  }

  public static void injectUserTable(MeasureChartFragment instance, DbUserTable userTable) {
    // A direct field write, which needs userTable to be non-private and visible from this package;
    // a null argument is stored as is.
    instance.userTable = userTable;
  }
}
