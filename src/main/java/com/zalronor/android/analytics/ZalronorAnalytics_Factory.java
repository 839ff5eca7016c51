/*
 * Supplies ZalronorAnalytics objects for dependency injection by wrapping a FirebaseAnalytics
 * value. create builds the factory from a provider, which is queried again on every get().
 * newInstance skips the provider and wraps a FirebaseAnalytics value passed in directly.
 */
package com.zalronor.android.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ZalronorAnalytics around the provided FirebaseAnalytics on every get().
 */
public final class ZalronorAnalytics_Factory implements Factory<ZalronorAnalytics> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public ZalronorAnalytics_Factory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ZalronorAnalytics get() {
    return new ZalronorAnalytics(analyticsProvider.get());
  }

  public static ZalronorAnalytics_Factory create(Provider<FirebaseAnalytics> analyticsProvider) {
    return new ZalronorAnalytics_Factory(analyticsProvider);
  }

  public static ZalronorAnalytics newInstance(FirebaseAnalytics analytics) {
    return new ZalronorAnalytics(analytics);
  }
}
