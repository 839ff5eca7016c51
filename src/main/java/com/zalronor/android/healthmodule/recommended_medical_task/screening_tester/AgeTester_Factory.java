/*
 * Builds AgeTester instances for Dagger, keeping providers for the session registry and the
 * birthdate-updated user stream and resolving both each time an instance is requested.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class AgeTester_Factory implements Factory<AgeTester> {
  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;

  public AgeTester_Factory(Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider) {
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
  }

  @Override
  public AgeTester get() {
    // Each call constructs a new AgeTester, which registers its own session callback in its
    // constructor.
    return new AgeTester(sessionRegistryProvider.get(), birthdateUpdatedUsersProvider.get());
  }

  public static AgeTester_Factory create(
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider) {
    return new AgeTester_Factory(sessionRegistryProvider, birthdateUpdatedUsersProvider);
  }

  public static AgeTester newInstance(UserSessionRegistry sessionRegistry,
      Observable<UserData> birthdateUpdatedUsers) {
    // Builds an AgeTester from ready values; construction alone subscribes to the session
    // registry.
    return new AgeTester(sessionRegistry, birthdateUpdatedUsers);
  }
}
