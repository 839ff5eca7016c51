/*
 * Dagger members injector for NotesFragment. Its only injection is the analytics instance, passed
 * through the base ViewBinderFragment injector helper. The provider is queried on each
 * injectMembers call.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public NotesFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<NotesFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new NotesFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    // The analytics field lives on ViewBinderFragment, so this injector delegates to that class.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
