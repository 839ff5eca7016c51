/*
 * Builds OnEndSurgeryServiceContractTypeRemover instances for Dagger from five providers, one per
 * constructor argument. On each call, get takes a fresh value from every provider and constructs a
 * new remover, and newInstance does the same with values passed in directly. Because the
 * constructor registers callbacks with the session registry it receives, each instance built this
 * way adds its own pair of callbacks.
 */
package com.zalronor.android.access;

import android.content.Context;

import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;

public final class OnEndSurgeryServiceContractTypeRemover_Factory implements Factory<OnEndSurgeryServiceContractTypeRemover> {
  private final Provider<Context> contextProvider;
  private final Provider<UserSessionRegistry> sessionsProvider;
  private final Provider<Observer<UserData>> featuresUpdatesObserverProvider;
  private final Provider<DbUserTable> userTableProvider;
  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  public OnEndSurgeryServiceContractTypeRemover_Factory(Provider<Context> contextProvider, Provider<UserSessionRegistry> sessionsProvider, Provider<Observer<UserData>> featuresUpdatesObserverProvider, Provider<DbUserTable> userTableProvider, Provider<DbConnectedObjectTable> connectedObjectTableProvider) {
    this.contextProvider = contextProvider;
    this.sessionsProvider = sessionsProvider;
    this.featuresUpdatesObserverProvider = featuresUpdatesObserverProvider;
    this.userTableProvider = userTableProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
  }

  @Override
  public OnEndSurgeryServiceContractTypeRemover get() {
    // Arguments go in constructor order: context, sessions, observer, user table, connected object
    // table.
    return new OnEndSurgeryServiceContractTypeRemover(contextProvider.get(), sessionsProvider.get(), featuresUpdatesObserverProvider.get(), userTableProvider.get(), connectedObjectTableProvider.get());
  }

  /**
   * Only stores the providers. No provider is called until get runs.
   */
  public static OnEndSurgeryServiceContractTypeRemover_Factory create(Provider<Context> contextProvider, Provider<UserSessionRegistry> sessionsProvider, Provider<Observer<UserData>> featuresUpdatesObserverProvider, Provider<DbUserTable> userTableProvider, Provider<DbConnectedObjectTable> connectedObjectTableProvider) {
    return new OnEndSurgeryServiceContractTypeRemover_Factory(contextProvider, sessionsProvider, featuresUpdatesObserverProvider, userTableProvider, connectedObjectTableProvider);
  }

  /** Proxies {@link OnEndSurgeryServiceContractTypeRemover#OnEndSurgeryServiceContractTypeRemover(Context, UserSessionRegistry, Observer, DbUserTable, DbConnectedObjectTable)}. */
  public static OnEndSurgeryServiceContractTypeRemover newInstance(Context context, UserSessionRegistry sessions, Observer<UserData> featuresUpdatesObserver, DbUserTable userTable, DbConnectedObjectTable connectedObjectTable) {
    return new OnEndSurgeryServiceContractTypeRemover(context, sessions, featuresUpdatesObserver, userTable, connectedObjectTable);
  }
}
