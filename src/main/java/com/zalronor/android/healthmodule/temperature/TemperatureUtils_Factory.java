/*
 * Dagger factory that builds TemperatureUtils from a provided MeasureAlertDispatcher. get() asks
 * the provider each time and returns a fresh TemperatureUtils, so no instance is shared unless a
 * scope wraps this factory. create wraps a provider, and newInstance skips providers entirely.
 */
package com.zalronor.android.healthmodule.temperature;

import com.zalronor.android.common.alert.MeasureAlertDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemperatureUtils_Factory implements Factory<TemperatureUtils> {
  private final Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider;

  public TemperatureUtils_Factory(Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider) {
    this.measureAlertDispatcherProvider = measureAlertDispatcherProvider;
  }

  @Override
  public TemperatureUtils get() {
    return newInstance(measureAlertDispatcherProvider.get());
  }

  public static TemperatureUtils_Factory create(
      Provider<MeasureAlertDispatcher> measureAlertDispatcherProvider) {
    return new TemperatureUtils_Factory(measureAlertDispatcherProvider);
  }

  public static TemperatureUtils newInstance(MeasureAlertDispatcher measureAlertDispatcher) {
    return new TemperatureUtils(measureAlertDispatcher);
  }
}
