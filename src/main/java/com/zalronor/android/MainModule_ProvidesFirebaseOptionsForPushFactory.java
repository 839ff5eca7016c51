/*
 * Supplies the push FirebaseApp by passing a Context from its provider to
 * MainModule.providesFirebaseOptionsForPush, which registers and returns the app named
 * FirebaseForPush.
 */
package com.zalronor.android;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesFirebaseOptionsForPushFactory implements Factory<FirebaseApp> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesFirebaseOptionsForPushFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseApp get() {
    // Keeps nothing between calls, and a second get() would re-run initializeApp under the same
    // name, which Firebase rejects, so this must be reached only once per process.
    return providesFirebaseOptionsForPush(module, contextProvider.get());
  }

  public static MainModule_ProvidesFirebaseOptionsForPushFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesFirebaseOptionsForPushFactory(module, contextProvider);
  }

  public static FirebaseApp providesFirebaseOptionsForPush(MainModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesFirebaseOptionsForPush(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
