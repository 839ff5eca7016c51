/*
 * Fills the injected fields of a MedicationEditionFragment that already exists, such as one the
 * platform recreated, rather than building a new one. injectMembers pulls one value from each
 * stored provider. It sets the analytics member through ViewBinderFragment_MembersInjector, then
 * the medication table and the save factory through this class's static setters. Those setters
 * assign the fragment's package-private fields directly, which only works because this class sits
 * in the same package. MedicationEditionFragment_Factory calls the same setters.
 */
package com.zalronor.android.healthmodule.medication;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbMedicationTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationEditionFragment_MembersInjector implements MembersInjector<MedicationEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbMedicationTable> medicationTableProvider;

  private final Provider<SaveMedicationDataToDB.Factory> saveMedicationFactoryProvider;

  public MedicationEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicationTable> medicationTableProvider,
      Provider<SaveMedicationDataToDB.Factory> saveMedicationFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.medicationTableProvider = medicationTableProvider;
    this.saveMedicationFactoryProvider = saveMedicationFactoryProvider;
  }

  public static MembersInjector<MedicationEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicationTable> medicationTableProvider,
      Provider<SaveMedicationDataToDB.Factory> saveMedicationFactoryProvider) {
    return new MedicationEditionFragment_MembersInjector(zalronorAnalyticsProvider, medicationTableProvider, saveMedicationFactoryProvider);
  }

  /**
   * Calls get() on every provider on each call, so injecting the same fragment twice replaces the
   * earlier values with fresh ones from the providers.
   */
  @Override
  public void injectMembers(MedicationEditionFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectMedicationTable(instance, medicationTableProvider.get());
    injectSaveMedicationFactory(instance, saveMedicationFactoryProvider.get());
  }

  /**
   * This is a plain field assignment with no null check: a null table passed here is stored as
   * null.
   */
  public static void injectMedicationTable(
      MedicationEditionFragment instance, DbMedicationTable medicationTable) {
    instance.medicationTable = medicationTable;
  }

  public static void injectSaveMedicationFactory(
      MedicationEditionFragment instance, SaveMedicationDataToDB.Factory saveMedicationFactory) {
    instance.saveMedicationFactory = saveMedicationFactory;
  }
}
