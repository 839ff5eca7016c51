/*
 * Creates FacetCollectionFragment instances with both dependencies in place. get() calls the
 * no-argument constructor, sets analytics through the ViewBinderFragment injector and sets the
 * session registry through FacetCollectionFragment_MembersInjector, taking a fresh value from each
 * provider on every call. create() wraps the two providers. newInstance() returns a fragment whose
 * injected fields stay null until an injector runs.
 */
package com.zalronor.android.home.facets;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacetCollectionFragment_Factory implements Factory<FacetCollectionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  public FacetCollectionFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
  }

  @Override
  public FacetCollectionFragment get() {
    FacetCollectionFragment instance = new FacetCollectionFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The order matches injectMembers in FacetCollectionFragment_MembersInjector, so a fragment
    // built here and one injected later end in the same state.
    FacetCollectionFragment_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    return instance;
  }

  public static FacetCollectionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider) {
    return new FacetCollectionFragment_Factory(zalronorAnalyticsProvider, sessionRegistryProvider);
  }

  public static FacetCollectionFragment newInstance() {
    return new FacetCollectionFragment();
  }
}
