/*
 * Creates BiologyHistoryListFragment instances for Dagger. get() calls the no-argument
 * constructor, then sets the analytics dependency through ViewBinderFragment_MembersInjector and
 * the fragment's four injected fields through BiologyHistoryListFragment_MembersInjector. Each
 * call to get() asks every provider for a value, so the providers' scoping decides whether
 * fragments share tables or utilities. newInstance skips injection entirely.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiologyHistoryListFragment_Factory implements Factory<BiologyHistoryListFragment> {
  /**
   * Provider for the dependency set through the base-class injector, held alongside the fragment's
   * own four providers.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<CholesterolUtils> cholesterolUtilsProvider;

  private final Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider;

  public BiologyHistoryListFragment_Factory(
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

  @Override
  public BiologyHistoryListFragment get() {
    // Injection happens after construction, so the fragment constructor cannot use these fields;
    // it only installs the argument Bundle.
    BiologyHistoryListFragment instance = new BiologyHistoryListFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    BiologyHistoryListFragment_MembersInjector.injectBiologyTable(
        instance, biologyTableProvider.get());
    BiologyHistoryListFragment_MembersInjector.injectBloodPressureTable(
        instance, bloodPressureTableProvider.get());
    BiologyHistoryListFragment_MembersInjector.injectCholesterolUtils(
        instance, cholesterolUtilsProvider.get());
    BiologyHistoryListFragment_MembersInjector.injectSaveBiologyDataToDBFactory(
        instance, saveBiologyDataToDBFactoryProvider.get());
    return instance;
  }

  /**
   * Static builder taking the same providers, in the same order, as the constructor.
   */
  public static BiologyHistoryListFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    return new BiologyHistoryListFragment_Factory(
        zalronorAnalyticsProvider,
        biologyTableProvider,
        bloodPressureTableProvider,
        cholesterolUtilsProvider,
        saveBiologyDataToDBFactoryProvider);
  }

  public static BiologyHistoryListFragment newInstance() {
    return new BiologyHistoryListFragment();
  }
}
