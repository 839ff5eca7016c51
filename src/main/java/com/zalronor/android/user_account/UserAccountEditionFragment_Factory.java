/*
 * Creates a UserAccountEditionFragment through its no-arg constructor and sets the analytics
 * member inherited from ViewBinderFragment. The provider is read again on each get call, so each
 * call yields a separate fragment.
 */
package com.zalronor.android.user_account;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountEditionFragment_Factory implements Factory<UserAccountEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public UserAccountEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public UserAccountEditionFragment get() {
    UserAccountEditionFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static UserAccountEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new UserAccountEditionFragment_Factory(zalronorAnalyticsProvider);
  }

  /**
   * Returns a fragment with no members set; get performs the injection.
   */
  public static UserAccountEditionFragment newInstance() {
    return new UserAccountEditionFragment();
  }
}
