/*
 * Builds AuthentificationModel from one provider per constructor argument: context, user API,
 * Firebase repository, connected-user repository, user repository and tools. get asks every
 * provider for a value in that order and passes the values straight to the model's constructor, so
 * each call builds a new model. create wraps providers into this factory, and newInstance builds a
 * model from values already in hand.
 */
package com.zalronor.android.m004_authentification;

import android.content.Context;

import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.connection.ConnectedUserRepository;
import com.zalronor.android.zalronor_user.UserRepository;
import com.zalronor.android.tools.AppTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthentificationModel_Factory implements Factory<AuthentificationModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<ConnectedUserRepository> connectedUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppTools> toolsProvider;

  public AuthentificationModel_Factory(Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider, Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AppTools> toolsProvider) {
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.connectedUserRepositoryProvider = connectedUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public AuthentificationModel get() {
    // Each provider is queried only at this point, so an exception from any of them ends the build
    // and no model is returned.
    return new AuthentificationModel(contextProvider.get(), userApiProvider.get(), firebaseRepositoryProvider.get(), connectedUserRepositoryProvider.get(), userRepositoryProvider.get(), toolsProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get is called.
   */
  public static AuthentificationModel_Factory create(Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider, Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AppTools> toolsProvider) {
    return new AuthentificationModel_Factory(contextProvider, userApiProvider, firebaseRepositoryProvider, connectedUserRepositoryProvider, userRepositoryProvider, toolsProvider);
  }

  public static AuthentificationModel newInstance(Context context, UserApi userApi,
      FirebaseRepository firebaseRepository,
      ConnectedUserRepository connectedUserRepository, UserRepository userRepository,
      AppTools tools) {
    // Takes the same six values in the same order as the constructor, without going through
    // providers.
    return new AuthentificationModel(context, userApi, firebaseRepository, connectedUserRepository, userRepository, tools);
  }
}
