/*
 * Dagger factory that builds GlycemiaDataBoardFragment.InsulinDosesOfTheDay from a Context and a
 * DbMedicationTable, reading both from their providers on each get call.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;

import com.zalronor.android.common.database.DbMedicationTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlycemiaDataBoardFragment_InsulinDosesOfTheDay_Factory implements Factory<GlycemiaDataBoardFragment.InsulinDosesOfTheDay> {
  private final Provider<Context> contextProvider;

  private final Provider<DbMedicationTable> medicationsProvider;

  public GlycemiaDataBoardFragment_InsulinDosesOfTheDay_Factory(
      Provider<Context> contextProvider, Provider<DbMedicationTable> medicationsProvider) {
    this.contextProvider = contextProvider;
    this.medicationsProvider = medicationsProvider;
  }

  @Override
  public GlycemiaDataBoardFragment.InsulinDosesOfTheDay get() {
    // Each call reads both providers afresh and constructs a new InsulinDosesOfTheDay; no instance
    // is cached here.
    return newInstance(contextProvider.get(), medicationsProvider.get());
  }

  public static GlycemiaDataBoardFragment_InsulinDosesOfTheDay_Factory create(
      Provider<Context> contextProvider, Provider<DbMedicationTable> medicationsProvider) {
    return new GlycemiaDataBoardFragment_InsulinDosesOfTheDay_Factory(contextProvider, medicationsProvider);
  }

  /**
   * Builds the object directly from the given values, for callers that already hold them instead
   * of providers.
   */
  public static GlycemiaDataBoardFragment.InsulinDosesOfTheDay newInstance(Context context,
      DbMedicationTable medications) {
    return new GlycemiaDataBoardFragment.InsulinDosesOfTheDay(context, medications);
  }
}
