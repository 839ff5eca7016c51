/*
 * Dagger Factory for ConnectedUserRepository: it holds one Provider per constructor argument and
 * builds a repository from their current values on each get() call.
 */
package com.zalronor.android.connection;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedUserRepository_Factory implements Factory<ConnectedUserRepository> {
  /**
   * Providers are kept rather than their values so that each get() asks them afresh.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public ConnectedUserRepository_Factory(
      Provider<DbUserTable> userTableProvider,
      Provider<Context> contextProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.userTableProvider = userTableProvider;
    this.contextProvider = contextProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * No caching here: every call constructs a new repository, and each provider is queried again in
   * the constructor's argument order.
   */
  @Override
  public ConnectedUserRepository get() {
    return new ConnectedUserRepository(
        userTableProvider.get(),
        contextProvider.get(),
        sessionRegistryProvider.get(),
        connectedObjectTableProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Only wraps the five providers; nothing is resolved until get() is called.
   */
  public static ConnectedUserRepository_Factory create(
      Provider<DbUserTable> userTableProvider,
      Provider<Context> contextProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new ConnectedUserRepository_Factory(
        userTableProvider,
        contextProvider,
        sessionRegistryProvider,
        connectedObjectTableProvider,
        analyticsProvider);
  }

  /** Proxies {@link ConnectedUserRepository#ConnectedUserRepository} */
  public static ConnectedUserRepository newInstance(
      DbUserTable userTable,
      Context context,
      UserSessionRegistry sessionRegistry,
      DbConnectedObjectTable connectedObjectTable,
      FirebaseAnalytics analytics) {
    // Bypasses the providers entirely, for callers that already hold the five dependencies.
    return new ConnectedUserRepository(userTable, context, sessionRegistry, connectedObjectTable, analytics);
  }
}
