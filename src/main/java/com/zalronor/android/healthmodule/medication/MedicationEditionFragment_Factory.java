/*
 * Creates MedicationEditionFragment instances with their injected members already set, for use by
 * the Dagger graph. Each of the three providers is held from construction, and get() asks each one
 * for a value every time it is called. The analytics value goes in through the base class's
 * injector. The medication table and the save factory go in through the static setters of
 * MedicationEditionFragment_MembersInjector, so the field-writing code lives in one place.
 */
package com.zalronor.android.healthmodule.medication;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbMedicationTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationEditionFragment_Factory implements Factory<MedicationEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbMedicationTable> medicationTableProvider;

  private final Provider<SaveMedicationDataToDB.Factory> saveMedicationFactoryProvider;

  public MedicationEditionFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicationTable> medicationTableProvider,
      Provider<SaveMedicationDataToDB.Factory> saveMedicationFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.medicationTableProvider = medicationTableProvider;
    this.saveMedicationFactoryProvider = saveMedicationFactoryProvider;
  }

  /**
   * Each call builds a new fragment with its no-arg constructor, which gives it an empty argument
   * bundle. It then fills the base-class member first and the fragment's own two fields after, so
   * every field is set before the instance is returned.
   */
  @Override
  public MedicationEditionFragment get() {
      MedicationEditionFragment instance = new MedicationEditionFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    MedicationEditionFragment_MembersInjector.injectMedicationTable(instance, medicationTableProvider.get());
    MedicationEditionFragment_MembersInjector.injectSaveMedicationFactory(instance, saveMedicationFactoryProvider.get());
    return instance;
  }

  public static MedicationEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicationTable> medicationTableProvider,
      Provider<SaveMedicationDataToDB.Factory> saveMedicationFactoryProvider) {
    return new MedicationEditionFragment_Factory(zalronorAnalyticsProvider, medicationTableProvider, saveMedicationFactoryProvider);
  }
  /**
   * Returns a fragment with nothing injected: medicationTable and saveMedicationFactory stay null
   * until injectMembers or the static setters fill them.
   */
  public static MedicationEditionFragment newInstance() {
    return new MedicationEditionFragment();
  }
}
