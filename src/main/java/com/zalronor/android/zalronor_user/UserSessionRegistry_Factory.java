/*
 * Builds UserSessionRegistry instances for Dagger from providers of a surgery info Observable, a
 * Context and the user table. Each get() asks all three providers again and constructs a new
 * registry, so the factory holds no instance of its own. newInstance() builds a registry from
 * values that are already resolved.
 */
package com.zalronor.android.zalronor_user;

import android.content.Context;

import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class UserSessionRegistry_Factory implements Factory<UserSessionRegistry> {
  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DbUserTable> userTableProvider;

  public UserSessionRegistry_Factory(Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<Context> contextProvider, Provider<DbUserTable> userTableProvider) {
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.contextProvider = contextProvider;
    this.userTableProvider = userTableProvider;
  }

  @Override
  public UserSessionRegistry get() {
    // The Observable is taken from its provider on each call and passed first, matching the
    // constructor.
    return newInstance(surgeryObservableProvider.get(), contextProvider.get(), userTableProvider.get());
  }

  public static UserSessionRegistry_Factory create(
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider, Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider) {
    return new UserSessionRegistry_Factory(surgeryObservableProvider, contextProvider, userTableProvider);
  }

  public static UserSessionRegistry newInstance(Observable<SurgeryInfo> surgeryObservable,
      Context context, DbUserTable userTable) {
    return new UserSessionRegistry(surgeryObservable, context, userTable);
  }
}
