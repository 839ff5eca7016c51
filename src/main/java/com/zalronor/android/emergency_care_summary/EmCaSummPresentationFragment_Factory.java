/*
 * Creates EmCaSummPresentationFragment instances with their injected members set. get calls the
 * constructor, which also creates an empty arguments Bundle. It then sets the analytics member of
 * the base fragment and then userTable, taking a fresh value from each provider. newInstance
 * returns a fragment with neither member set, so its userTable stays null until injected.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmCaSummPresentationFragment_Factory implements Factory<EmCaSummPresentationFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
  private final Provider<DbUserTable> userTableProvider;

  public EmCaSummPresentationFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
  }

  @Override
  public EmCaSummPresentationFragment get() {
    EmCaSummPresentationFragment instance = new EmCaSummPresentationFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Reuses the static setter of the members injector, so the field is written in one place.
    EmCaSummPresentationFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    return instance;
  }

  public static EmCaSummPresentationFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider) {
    return new EmCaSummPresentationFragment_Factory(zalronorAnalyticsProvider, userTableProvider);
  }

  public static EmCaSummPresentationFragment newInstance() {
    return new EmCaSummPresentationFragment();
  }
}
