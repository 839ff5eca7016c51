/*
 * Dagger factory that supplies a UserApi: each get() takes a Retrofit from its provider and hands
 * it to ApiModule.userApi. The static userApi method does the same with a Retrofit passed in
 * directly, and a null return from the module throws NullPointerException with the given message.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_UserApiFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_UserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return userApi(module, retrofitProvider.get());
  }

  public static ApiModule_UserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_UserApiFactory(module, retrofitProvider);
  }

  public static UserApi userApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.userApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
