/*
 * Builds DbDocumentReadTable objects by passing a DatabaseHelper to
 * DatabaseModule.providesDocumentTabale. get() obtains the helper from the stored Provider each
 * time it runs. The static providesDocumentTabale method receives the helper directly. Both paths
 * refuse a null result from the module.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesDocumentTabaleFactory
    implements Factory<DbDocumentReadTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ProvidesDocumentTabaleFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * The helper is looked up and the module is invoked again on each call, with no caching. A null
   * table throws NullPointerException.
   */
  @Override
  public DbDocumentReadTable get() {
    return Preconditions.checkNotNull(
        module.providesDocumentTabale(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvidesDocumentTabaleFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ProvidesDocumentTabaleFactory(module, databaseHelperProvider);
  }

  public static DbDocumentReadTable providesDocumentTabale(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.providesDocumentTabale(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
