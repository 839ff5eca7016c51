/*
 * Fills the analytics field of a CollectCredentialsAndConsentFragment that already exists, for
 * instances created outside the factory. It makes the same ViewBinderFragment_MembersInjector call
 * as the factory, so both paths leave the fragment in the same injected state.
 */
package com.zalronor.android.connection.registration;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectCredentialsAndConsentFragment_MembersInjector
    implements MembersInjector<CollectCredentialsAndConsentFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public CollectCredentialsAndConsentFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<CollectCredentialsAndConsentFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new CollectCredentialsAndConsentFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(CollectCredentialsAndConsentFragment instance) {
    // Queries the provider again on each call and touches no other field.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
