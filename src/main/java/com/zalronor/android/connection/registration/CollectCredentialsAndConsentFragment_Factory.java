/*
 * Builds CollectCredentialsAndConsentFragment instances for Dagger. get creates a fragment through
 * its no-argument constructor, then sets its analytics field from the provider through
 * ViewBinderFragment_MembersInjector. create wraps a provider in a new factory. newInstance skips
 * injection and leaves the analytics field unset.
 */
package com.zalronor.android.connection.registration;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectCredentialsAndConsentFragment_Factory
    implements Factory<CollectCredentialsAndConsentFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public CollectCredentialsAndConsentFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public CollectCredentialsAndConsentFragment get() {
    CollectCredentialsAndConsentFragment instance =
        newInstance();
    // The provider is queried on every get, so each fragment receives whatever the provider yields
    // at that moment, shared or new.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static CollectCredentialsAndConsentFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new CollectCredentialsAndConsentFragment_Factory(zalronorAnalyticsProvider);
  }

  public static CollectCredentialsAndConsentFragment newInstance() {
    return new CollectCredentialsAndConsentFragment();
  }
}
