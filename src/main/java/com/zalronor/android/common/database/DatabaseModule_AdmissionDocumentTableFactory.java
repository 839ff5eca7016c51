/*
 * Produces DbAdmissionDocumentTable objects for Dagger by passing a DatabaseHelper to
 * DatabaseModule.admissionDocumentTable. The instance path draws the helper from the stored
 * Provider each time get() runs. The static path takes a helper the caller already holds. Both
 * paths reject a null result the same way.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_AdmissionDocumentTableFactory
    implements Factory<DbAdmissionDocumentTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_AdmissionDocumentTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Nothing is cached here, so each call fetches a helper and runs the module method again. A null
   * return throws NullPointerException carrying the message below.
   */
  @Override
  public DbAdmissionDocumentTable get() {
    return Preconditions.checkNotNull(
        module.admissionDocumentTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_AdmissionDocumentTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_AdmissionDocumentTableFactory(module, databaseHelperProvider);
  }

  /**
   * This path skips the Provider entirely, so the caller must supply the helper itself.
   */
  public static DbAdmissionDocumentTable admissionDocumentTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.admissionDocumentTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
