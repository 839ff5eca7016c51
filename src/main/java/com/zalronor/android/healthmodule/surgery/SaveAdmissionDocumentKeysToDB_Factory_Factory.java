/*
 * Dagger factory that builds SaveAdmissionDocumentKeysToDB.Factory instances from a provider of
 * the admission document table.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.database.DbAdmissionDocumentTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAdmissionDocumentKeysToDB_Factory_Factory implements Factory<SaveAdmissionDocumentKeysToDB.Factory> {
  private final Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider;

  public SaveAdmissionDocumentKeysToDB_Factory_Factory(
      Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider) {
    this.admissionDocumentTableProvider = admissionDocumentTableProvider;
  }

  @Override
  public SaveAdmissionDocumentKeysToDB.Factory get() {
    // Creates a new Factory on every get(), pulling the table from the provider each time.
    return new SaveAdmissionDocumentKeysToDB.Factory(admissionDocumentTableProvider.get());
  }

  /**
   * Static equivalent of the constructor, wrapping the given provider.
   */
  public static SaveAdmissionDocumentKeysToDB_Factory_Factory create(
      Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider) {
    return new SaveAdmissionDocumentKeysToDB_Factory_Factory(admissionDocumentTableProvider);
  }

  /**
   * Builds a Factory directly from an already-resolved table, bypassing the provider.
   */
  public static SaveAdmissionDocumentKeysToDB.Factory newInstance(DbAdmissionDocumentTable admissionDocumentTable) {
    return new SaveAdmissionDocumentKeysToDB.Factory(admissionDocumentTable);
  }
}
