/*
 * Fills a BiologyHistoryListFragment's injected fields from five providers. The constructor or the
 * static create method stores the providers. injectMembers then calls get() on each provider once,
 * in a fixed order, and passes each result to a static setter that writes the matching field
 * directly. The analytics object goes through the base fragment's injector. The four
 * biology-specific dependencies use this class's own static setters, which other code can call
 * without an instance of this class.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiologyHistoryListFragment_MembersInjector implements MembersInjector<BiologyHistoryListFragment> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks every provider
   * again; whether that yields a shared or a fresh object depends on how the provider is bound.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<CholesterolUtils> cholesterolUtilsProvider;

  private final Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider;

  public BiologyHistoryListFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.cholesterolUtilsProvider = cholesterolUtilsProvider;
    this.saveBiologyDataToDBFactoryProvider = saveBiologyDataToDBFactoryProvider;
  }

  /**
   * Same as the constructor, but exposed as a static method that returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<BiologyHistoryListFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    return new BiologyHistoryListFragment_MembersInjector(zalronorAnalyticsProvider, biologyTableProvider, bloodPressureTableProvider, cholesterolUtilsProvider, saveBiologyDataToDBFactoryProvider);
  }

  @Override
  public void injectMembers(BiologyHistoryListFragment instance) {
    // The analytics field belongs to the base fragment type, so its setter lives in that type's
    // injector; it runs first, before the four fields declared for this fragment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectCholesterolUtils(instance, cholesterolUtilsProvider.get());
    injectSaveBiologyDataToDBFactory(instance, saveBiologyDataToDBFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and visible in this package;
   * there is no null check, so a null table is stored as is.
   */
  public static void injectBiologyTable(BiologyHistoryListFragment instance,
      DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectBloodPressureTable(BiologyHistoryListFragment instance,
      DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  public static void injectCholesterolUtils(BiologyHistoryListFragment instance,
      CholesterolUtils cholesterolUtils) {
    instance.cholesterolUtils = cholesterolUtils;
  }

  /**
   * The factory object is stored on the fragment rather than a finished saver, so the fragment
   * builds savers from it later as it needs them.
   */
  public static void injectSaveBiologyDataToDBFactory(BiologyHistoryListFragment instance,
      SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory) {
    instance.saveBiologyDataToDBFactory = saveBiologyDataToDBFactory;
  }
}
