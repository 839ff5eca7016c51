/*
 * Creates BiologyEditionAlerter objects for Dagger. get resolves the biology table and the alert
 * dispatcher providers and passes both to newInstance. create wraps the providers in a new
 * factory.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.common.alert.MeasureAlertDispatcher;
import com.zalronor.android.common.database.DbBiologyTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiologyEditionAlerter_Factory implements Factory<BiologyEditionAlerter> {
  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider;

  /**
   * Stores the providers without calling them.
   */
  public BiologyEditionAlerter_Factory(Provider<DbBiologyTable> biologyTableProvider,
      Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider) {
    this.biologyTableProvider = biologyTableProvider;
    this.measureAlertDispatcherProvider = measureAlertDispatcherProvider;
  }

  @Override
  public BiologyEditionAlerter get() {
    // Every call builds a new alerter and asks both providers again, so no alerter is shared
    // between callers through this factory.
    return newInstance(biologyTableProvider.get(), measureAlertDispatcherProvider.get());
  }

  public static BiologyEditionAlerter_Factory create(
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider) {
    return new BiologyEditionAlerter_Factory(biologyTableProvider, measureAlertDispatcherProvider);
  }

  /**
   * Calls the alerter's constructor directly with values already resolved. Callers can use it
   * without any providers.
   */
  public static BiologyEditionAlerter newInstance(DbBiologyTable biologyTable,
      MeasureAlertDispatcher measureAlertDispatcher) {
    return new BiologyEditionAlerter(biologyTable, measureAlertDispatcher);
  }
}
