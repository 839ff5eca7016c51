/*
 * Supplies PedometerRepository to Dagger, building it from an Android Context taken from the
 * injected provider.
 */
package com.zalronor.android.m002_data_sources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PedometerRepository_Factory implements Factory<PedometerRepository> {
  private final Provider<Context> contextProvider;

  public PedometerRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PedometerRepository get() {
    // A new repository is built on every call, each from whatever Context the provider returns;
    // newInstance does the same with a Context passed in.
    return new PedometerRepository(contextProvider.get());
  }

  public static PedometerRepository_Factory create(Provider<Context> contextProvider) {
    return new PedometerRepository_Factory(contextProvider);
  }

  public static PedometerRepository newInstance(Context context) {
    return new PedometerRepository(context);
  }
}
