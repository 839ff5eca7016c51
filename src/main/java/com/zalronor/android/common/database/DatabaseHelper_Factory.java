/*
 * Dagger factory for DatabaseHelper: get() builds a new helper from the context the provider
 * returns at that call, with no caching. create wraps a provider, and newInstance builds a helper
 * directly from a given context.
 */
package com.zalronor.android.common.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private final Provider<Context> ctxProvider;

  public DatabaseHelper_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DatabaseHelper get() {
    return new DatabaseHelper(ctxProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider<Context> ctxProvider) {
    return new DatabaseHelper_Factory(ctxProvider);
  }

  public static DatabaseHelper newInstance(Context ctx) {
    return new DatabaseHelper(ctx);
  }
}
