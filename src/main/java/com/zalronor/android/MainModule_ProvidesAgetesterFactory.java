/*
 * Builds AgeTester through MainModule.providesAgetester. get() resolves the registry provider and
 * then the birthdate-update subject provider, in argument order, and passes both to the module
 * method. The static helper lets callers that already hold both values skip the providers.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.AgeTester;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class MainModule_ProvidesAgetesterFactory implements Factory<AgeTester> {
  private final MainModule module;

  private final Provider<UserSessionRegistry> userSessionRegistryProvider;

  private final Provider<PublishSubject<UserData>> birthdateUpdateUserProvider;

  public MainModule_ProvidesAgetesterFactory(MainModule module,
      Provider<UserSessionRegistry> userSessionRegistryProvider,
      Provider<PublishSubject<UserData>> birthdateUpdateUserProvider) {
    this.module = module;
    this.userSessionRegistryProvider = userSessionRegistryProvider;
    this.birthdateUpdateUserProvider = birthdateUpdateUserProvider;
  }

  @Override
  public AgeTester get() {
    // No caching here: each call builds a new AgeTester from freshly requested dependencies.
    return providesAgetester(module, userSessionRegistryProvider.get(), birthdateUpdateUserProvider.get());
  }

  public static MainModule_ProvidesAgetesterFactory create(MainModule module,
      Provider<UserSessionRegistry> userSessionRegistryProvider,
      Provider<PublishSubject<UserData>> birthdateUpdateUserProvider) {
    return new MainModule_ProvidesAgetesterFactory(module, userSessionRegistryProvider, birthdateUpdateUserProvider);
  }

  public static AgeTester providesAgetester(MainModule instance,
      UserSessionRegistry userSessionRegistry, PublishSubject<UserData> birthdateUpdateUser) {
    // A null AgeTester from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAgetester(userSessionRegistry, birthdateUpdateUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
