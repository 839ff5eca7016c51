/*
 * Fills the injectable fields of a FacetCollectionFragment that already exists. injectMembers
 * takes one value from each provider and assigns analytics through the ViewBinderFragment injector
 * and the session registry through injectSessionRegistry. FacetCollectionFragment_Factory calls
 * the same static method, so both construction paths set the registry the same way.
 */
package com.zalronor.android.home.facets;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacetCollectionFragment_MembersInjector implements MembersInjector<FacetCollectionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  public FacetCollectionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
  }

  public static MembersInjector<FacetCollectionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider) {
    return new FacetCollectionFragment_MembersInjector(zalronorAnalyticsProvider, sessionRegistryProvider);
  }

  @Override
  public void injectMembers(FacetCollectionFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSessionRegistry(instance, sessionRegistryProvider.get());
  }

  public static void injectSessionRegistry(FacetCollectionFragment instance,
      UserSessionRegistry sessionRegistry) {
    // Direct assignment works because sessionRegistry has package access and this class is in the
    // fragment's package. The value is stored as given, including null.
    instance.sessionRegistry = sessionRegistry;
  }
}
