/*
 * Injects the single inherited analytics member into an existing UserAccountEditionFragment. The
 * fragment declares no injected fields of its own, so only the ViewBinderFragment member is set.
 */
package com.zalronor.android.user_account;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountEditionFragment_MembersInjector implements MembersInjector<UserAccountEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public UserAccountEditionFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<UserAccountEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new UserAccountEditionFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  /**
   * Reads the provider on every call, so injecting again replaces the analytics instance.
   */
  @Override
  public void injectMembers(UserAccountEditionFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
