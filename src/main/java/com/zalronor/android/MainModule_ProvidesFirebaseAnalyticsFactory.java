/*
 * Supplies FirebaseAnalytics by pulling a Context from its provider and passing it to
 * MainModule.providesFirebaseAnalytics, with the result checked for null.
 */
package com.zalronor.android;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesFirebaseAnalyticsFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context provider is queried on each get(); the module method returns Firebase's
    // per-process analytics instance for that Context.
    return providesFirebaseAnalytics(module, contextProvider.get());
  }

  public static MainModule_ProvidesFirebaseAnalyticsFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(MainModule instance, Context context) {
    // NullPointerException is thrown with this message if the module ever yields null.
    return Preconditions.checkNotNull(instance.providesFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
