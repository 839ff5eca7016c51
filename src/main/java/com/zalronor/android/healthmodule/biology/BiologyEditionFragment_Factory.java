/*
 * Builds injected BiologyEditionFragment instances for Dagger: get() runs the no-argument
 * constructor, which gives the fragment an empty arguments Bundle, then draws one value from each
 * provider and passes it to the static setters of the two members injectors. The returned fragment
 * has no SNOMED code or data in its arguments yet; creation or modification fills them afterwards.
 */
package com.zalronor.android.healthmodule.biology;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This Dagger factory builds a BiologyEditionFragment and fills its injected fields, including the
 * ZalronorAnalytics field declared on ViewBinderFragment.
 */
public final class BiologyEditionFragment_Factory implements Factory<BiologyEditionFragment> {
  /**
   * Providers are read anew on every get(), so whether fragments share these objects depends on
   * each provider's own scope.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
  private final Provider<DbBiologyTable> biologyTableProvider;
  private final Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider;

  public BiologyEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.saveBiologyDataToDBFactoryProvider = saveBiologyDataToDBFactoryProvider;
  }

  @Override
  public BiologyEditionFragment get() {
    BiologyEditionFragment instance = new BiologyEditionFragment();
    // The superclass field is set first, then the fragment's own two fields; save and delete both
    // go through saveBiologyDataToDBFactory, so it must be set before either runs.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    BiologyEditionFragment_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
    BiologyEditionFragment_MembersInjector.injectSaveBiologyDataToDBFactory(instance, saveBiologyDataToDBFactoryProvider.get());
    return instance;
  }

  public static BiologyEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    return new BiologyEditionFragment_Factory(zalronorAnalyticsProvider, biologyTableProvider, saveBiologyDataToDBFactoryProvider);
  }

  /**
   * Returns a bare fragment whose injected fields stay null until injectMembers is applied.
   */
  public static BiologyEditionFragment newInstance() {
    return new BiologyEditionFragment();
  }
}
