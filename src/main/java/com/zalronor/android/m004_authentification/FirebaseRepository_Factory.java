/*
 * Builds a FirebaseRepository around a FirebaseApp taken from a provider. get fetches the app and
 * constructs a new repository on each call, and newInstance does the same with an app supplied
 * directly.
 */
package com.zalronor.android.m004_authentification;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  private final Provider<FirebaseApp> firebaseAppProvider;

  public FirebaseRepository_Factory(Provider<FirebaseApp> firebaseAppProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
  }

  @Override
  public FirebaseRepository get() {
    return new FirebaseRepository(firebaseAppProvider.get());
  }

  public static FirebaseRepository_Factory create(Provider<FirebaseApp> firebaseAppProvider) {
    return new FirebaseRepository_Factory(firebaseAppProvider);
  }

  public static FirebaseRepository newInstance(FirebaseApp firebaseApp) {
    return new FirebaseRepository(firebaseApp);
  }
}
