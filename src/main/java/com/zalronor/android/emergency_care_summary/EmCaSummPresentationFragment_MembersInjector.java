/*
 * Injects the two members of an EmCaSummPresentationFragment that was constructed elsewhere.
 * injectMembers first sets the base class's analytics field through the base injector, then sets
 * userTable through injectUserTable, which the factory calls as well. Both values are pulled from
 * their providers on each call. userTable must be set before onViewCreated runs under a host other
 * than ZalronorRoboFragmentActivity, because loadCurrentUser reads it there.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmCaSummPresentationFragment_MembersInjector implements MembersInjector<EmCaSummPresentationFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  public EmCaSummPresentationFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
  }

  public static MembersInjector<EmCaSummPresentationFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider) {
    return new EmCaSummPresentationFragment_MembersInjector(zalronorAnalyticsProvider, userTableProvider);
  }

  @Override
  public void injectMembers(EmCaSummPresentationFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
  }

  /**
   * The field has package access, so this setter has to live in the fragment's package.
   */
  public static void injectUserTable(EmCaSummPresentationFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }
}
