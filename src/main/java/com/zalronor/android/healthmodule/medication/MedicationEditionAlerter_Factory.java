/*
 * Dagger factory for MedicationEditionAlerter: it keeps a provider of DbMedicationTable and builds
 * a new alerter from a freshly obtained table on every get().
 */
package com.zalronor.android.healthmodule.medication;

import com.zalronor.android.common.database.DbMedicationTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationEditionAlerter_Factory implements Factory<MedicationEditionAlerter> {
  private final Provider<DbMedicationTable> medicationTableProvider;

  public MedicationEditionAlerter_Factory(Provider<DbMedicationTable> medicationTableProvider) {
    this.medicationTableProvider = medicationTableProvider;
  }

  @Override
  public MedicationEditionAlerter get() {
    // No caching here; each get() builds a new alerter, and any single-instance behaviour has to
    // come from a scoping wrapper around this factory.
    return newInstance(medicationTableProvider.get());
  }

  public static MedicationEditionAlerter_Factory create(
      Provider<DbMedicationTable> medicationTableProvider) {
    return new MedicationEditionAlerter_Factory(medicationTableProvider);
  }

  /**
   * Static constructor path shared with get(), so a change to the alerter's constructor parameters
   * must be mirrored here.
   */
  public static MedicationEditionAlerter newInstance(DbMedicationTable medicationTable) {
    return new MedicationEditionAlerter(medicationTable);
  }
}
