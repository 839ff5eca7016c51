/*
 * Creates the UserSessionRegistry binding by handing MainModule a PublishSubject of SurgeryInfo,
 * the Context and the DbUserTable. Each get() resolves the three providers in that order and then
 * calls the static providesUserSessionRegistry, which rejects a null result. The
 * ZalronorApiHttpStatusTool factory in this package takes a UserSessionRegistry as its only
 * dependency.
 */
package com.zalronor.android;

import android.content.Context;

import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class MainModule_ProvidesUserSessionRegistryFactory implements Factory<UserSessionRegistry> {
  private final MainModule module;

  /**
   * Its value is passed to the module unchanged, so whether surgery events are shared between the
   * registry and other users of the subject depends on that provider's scope.
   */
  private final Provider<PublishSubject<SurgeryInfo>> surgeryInfoObservableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DbUserTable> userTableProvider;

  public MainModule_ProvidesUserSessionRegistryFactory(MainModule module,
      Provider<PublishSubject<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<Context> contextProvider, Provider<DbUserTable> userTableProvider) {
    this.module = module;
    this.surgeryInfoObservableProvider = surgeryInfoObservableProvider;
    this.contextProvider = contextProvider;
    this.userTableProvider = userTableProvider;
  }

  @Override
  public UserSessionRegistry get() {
    // Providers are read at call time, not at construction, so a factory can be created before the
    // database table or Context bindings are ready.
    return providesUserSessionRegistry(module, surgeryInfoObservableProvider.get(), contextProvider.get(), userTableProvider.get());
  }

  public static MainModule_ProvidesUserSessionRegistryFactory create(MainModule module,
      Provider<PublishSubject<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<Context> contextProvider, Provider<DbUserTable> userTableProvider) {
    return new MainModule_ProvidesUserSessionRegistryFactory(module, surgeryInfoObservableProvider, contextProvider, userTableProvider);
  }

  public static UserSessionRegistry providesUserSessionRegistry(MainModule instance,
      PublishSubject<SurgeryInfo> surgeryInfoObservable, Context context, DbUserTable userTable) {
    return Preconditions.checkNotNull(instance.providesUserSessionRegistry(surgeryInfoObservable, context, userTable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
