/*
 * Fills CholesterolEditionFragment's injected fields from three providers. The analytics field is
 * set through ViewBinderFragment_MembersInjector, and the user table and a
 * SaveBiologyDataToDB.Factory are assigned directly. The constructor and create only keep the
 * providers; injectMembers requests one value from each and assigns it, and the static inject
 * methods let a single field be set on its own.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CholesterolEditionFragment_MembersInjector implements MembersInjector<CholesterolEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  /**
   * Provides the factory rather than a SaveBiologyDataToDB object, so the fragment receives the
   * factory itself.
   */
  private final Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider;

  public CholesterolEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.saveBiologyDataToDBFactoryProvider = saveBiologyDataToDBFactoryProvider;
  }

  public static MembersInjector<CholesterolEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    return new CholesterolEditionFragment_MembersInjector(zalronorAnalyticsProvider, userTableProvider, saveBiologyDataToDBFactoryProvider);
  }

  @Override
  public void injectMembers(CholesterolEditionFragment instance) {
    // The same three assignments run on every call; injecting twice replaces all three fields with
    // new get() results.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectSaveBiologyDataToDBFactory(instance, saveBiologyDataToDBFactoryProvider.get());
  }

  /**
   * A direct field write with no null check; a null argument leaves userTable null.
   */
  public static void injectUserTable(
      CholesterolEditionFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  /**
   * Same direct write as injectUserTable, for the saveBiologyDataToDBFactory field.
   */
  public static void injectSaveBiologyDataToDBFactory(
      CholesterolEditionFragment instance, SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory) {
    instance.saveBiologyDataToDBFactory = saveBiologyDataToDBFactory;
  }
}
