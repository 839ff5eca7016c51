/*
 * Turns an Android Context into a DatabaseHelper through DatabaseModule.databaseHelper. Because
 * Dagger's Factory extends Provider, an instance of this class can be passed as the
 * Provider<DatabaseHelper> that the table factories in this package accept. Both the get() path
 * and the static path reject null.
 */
package com.zalronor.android.common.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_DatabaseHelperFactory
    implements Factory<DatabaseHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_DatabaseHelperFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is read from its Provider on every call, and the module method reruns each time. A
   * null helper throws NullPointerException.
   */
  @Override
  public DatabaseHelper get() {
    return Preconditions.checkNotNull(
        module.databaseHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_DatabaseHelperFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_DatabaseHelperFactory(module, contextProvider);
  }

  public static DatabaseHelper databaseHelper(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.databaseHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
