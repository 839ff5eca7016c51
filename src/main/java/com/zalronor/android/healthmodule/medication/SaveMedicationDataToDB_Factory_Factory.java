/*
 * Dagger factory that builds SaveMedicationDataToDB.Factory from a provider for each of its two
 * tables. Code that only has providers uses create and then get; code that already holds both
 * tables can call newInstance directly.
 */
package com.zalronor.android.healthmodule.medication;

import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveMedicationDataToDB_Factory_Factory implements Factory<SaveMedicationDataToDB.Factory> {
  private final Provider<DbMedicationTable> dbMedicationTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  public SaveMedicationDataToDB_Factory_Factory(
      Provider<DbMedicationTable> dbMedicationTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    this.dbMedicationTableProvider = dbMedicationTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  @Override
  public SaveMedicationDataToDB.Factory get() {
    // Each get call asks both providers again and returns a new Factory, so whether the tables are
    // shared depends on how the providers are scoped.
    return newInstance(dbMedicationTableProvider.get(), syncLogItemTableProvider.get());
  }

  public static SaveMedicationDataToDB_Factory_Factory create(
      Provider<DbMedicationTable> dbMedicationTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    return new SaveMedicationDataToDB_Factory_Factory(dbMedicationTableProvider, syncLogItemTableProvider);
  }

  public static SaveMedicationDataToDB.Factory newInstance(
      DbMedicationTable dbMedicationTable, DbSyncLogItemTable syncLogItemTable) {
    return new SaveMedicationDataToDB.Factory(dbMedicationTable, syncLogItemTable);
  }
}
