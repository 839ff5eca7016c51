/*
 * Builds a UserAccountViewFragment and fills its injected fields from five providers. Each get()
 * makes a new fragment through newInstance, sets the analytics field declared by
 * ViewBinderFragment, then the fragment's own four fields, so base-class members come before
 * subclass members. The static create method takes the providers in a different order from the
 * constructor and reorders them by name.
 */
package com.zalronor.android.user_account;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountViewFragment_Factory implements Factory<UserAccountViewFragment> {
  /**
   * Feeds the analytics field of the ViewBinderFragment base class, not a field of the fragment
   * itself.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<RequestEmailConfirmationAsyncTask.Factory> requestEmailConfirmationFactoryProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  public UserAccountViewFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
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

  @Override
  public UserAccountViewFragment get() {
    // Every call returns a new fragment; none is cached, so two get() calls give two separate
    // instances.
    UserAccountViewFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Each provider's get() is called once per fragment, so the fragment holds whatever objects
    // those providers return at that moment.
    UserAccountViewFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    UserAccountViewFragment_MembersInjector.injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    UserAccountViewFragment_MembersInjector.injectRequestEmailConfirmationFactory(instance, requestEmailConfirmationFactoryProvider.get());
    UserAccountViewFragment_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    return instance;
  }

  /**
   * The connected-object table provider comes last here but third in the constructor; swapping
   * arguments of the same type at either call site would silently mix up the fields.
   */
  public static UserAccountViewFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<RequestEmailConfirmationAsyncTask.Factory> requestEmailConfirmationFactoryProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider) {
    return new UserAccountViewFragment_Factory(zalronorAnalyticsProvider, userTableProvider, connectedObjectTableProvider, requestEmailConfirmationFactoryProvider, zalronorApiHttpStatusToolProvider);
  }

  /**
   * Uses the fragment's injected no-argument constructor; the returned fragment has no injected
   * fields set yet.
   */
  public static UserAccountViewFragment newInstance() {
    return new UserAccountViewFragment();
  }
}
