/*
 * Fills the injected fields of a BiologyEditionFragment that already exists, such as one the
 * system recreated without the factory. injectMembers sets the analytics field through the
 * superclass injector and the two fragment fields through this class's static setters, which the
 * factory also calls directly.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiologyEditionFragment_MembersInjector implements MembersInjector<BiologyEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
  private final Provider<DbBiologyTable> biologyTableProvider;
  private final Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider;

  public BiologyEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.saveBiologyDataToDBFactoryProvider = saveBiologyDataToDBFactoryProvider;
  }

  /**
   * Providers are only stored here; they are read when injectMembers runs.
   */
  public static MembersInjector<BiologyEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    return new BiologyEditionFragment_MembersInjector(zalronorAnalyticsProvider, biologyTableProvider, saveBiologyDataToDBFactoryProvider);
  }

  @Override
  public void injectMembers(BiologyEditionFragment instance) {
    // Each call draws fresh values and overwrites any earlier injection on the same instance.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectSaveBiologyDataToDBFactory(instance, saveBiologyDataToDBFactoryProvider.get());
  }

  public static void injectBiologyTable(BiologyEditionFragment instance,
      DbBiologyTable biologyTable) {
    // Assigns the package-private field directly, which is why this class must stay in the
    // fragment's package.
    instance.biologyTable = biologyTable;
  }

  public static void injectSaveBiologyDataToDBFactory(BiologyEditionFragment instance,
      SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory) {
    // This is the factory applyDBOperation uses to build every insert, update and delete task.
    instance.saveBiologyDataToDBFactory = saveBiologyDataToDBFactory;
  }
}
