/*
 * Fills the dependency fields of a UserAccountViewFragment from five Dagger Providers held since
 * construction. Each injectMembers call asks every provider for a value with get() and writes it
 * into the fragment, so whether the fragment gets a new or shared object depends on how each
 * provider is bound. The analytics value is passed to ViewBinderFragment_MembersInjector's static
 * helper, while the other four go through this class's own static setters, which can also be
 * called alone to set one field.
 */
package com.zalronor.android.user_account;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountViewFragment_MembersInjector implements MembersInjector<UserAccountViewFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<RequestEmailConfirmationAsyncTask.Factory> requestEmailConfirmationFactoryProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  public UserAccountViewFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<RequestEmailConfirmationAsyncTask.Factory> requestEmailConfirmationFactoryProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.requestEmailConfirmationFactoryProvider = requestEmailConfirmationFactoryProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor, letting callers obtain the injector
   * typed as MembersInjector<UserAccountViewFragment>.
   */
  public static MembersInjector<UserAccountViewFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<RequestEmailConfirmationAsyncTask.Factory> requestEmailConfirmationFactoryProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    return new UserAccountViewFragment_MembersInjector(zalronorAnalyticsProvider, userTableProvider,
        connectedObjectTableProvider, requestEmailConfirmationFactoryProvider,
        zalronorApiHttpStatusToolProvider);
  }

  /**
   * The instance must be non-null, because every setter dereferences it; any provider that throws
   * from get() stops injection partway, leaving later fields unset.
   */
  @Override
  public void injectMembers(UserAccountViewFragment instance) {
    // The analytics field is set first, through the ViewBinderFragment helper, before the four
    // fields this class handles itself.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    injectRequestEmailConfirmationFactory(instance, requestEmailConfirmationFactoryProvider.get());
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible from this package; no null
   * check is made, so a null userTable is stored as is.
   */
  public static void injectUserTable(UserAccountViewFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectConnectedObjectTable(UserAccountViewFragment instance,
      DbConnectedObjectTable connectedObjectTable) {
    instance.connectedObjectTable = connectedObjectTable;
  }

  public static void injectRequestEmailConfirmationFactory(UserAccountViewFragment instance,
      RequestEmailConfirmationAsyncTask.Factory requestEmailConfirmationFactory) {
    instance.requestEmailConfirmationFactory = requestEmailConfirmationFactory;
  }

  public static void injectZalronorApiHttpStatusTool(UserAccountViewFragment instance,
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }
}
