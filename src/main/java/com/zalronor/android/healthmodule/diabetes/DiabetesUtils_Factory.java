/*
 * Creates DiabetesUtils objects for Dagger: get() resolves a MeasureAlertDispatcher from the
 * provider on each call and wraps it in a new DiabetesUtils, while newInstance builds one from a
 * dispatcher the caller already holds.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.common.alert.MeasureAlertDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiabetesUtils_Factory implements Factory<DiabetesUtils> {
  private final Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider;

  /**
   * Stores the provider only; no dispatcher is resolved until get().
   */
  public DiabetesUtils_Factory(Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider) {
    this.measureAlertDispatcherProvider = measureAlertDispatcherProvider;
  }

  @Override
  public DiabetesUtils get() {
    return new DiabetesUtils(measureAlertDispatcherProvider.get());
  }

  public static DiabetesUtils_Factory create(
      Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider) {
    return new DiabetesUtils_Factory(measureAlertDispatcherProvider);
  }

  public static DiabetesUtils newInstance(MeasureAlertDispatcher measureAlertDispatcher) {
    return new DiabetesUtils(measureAlertDispatcher);
  }
}
