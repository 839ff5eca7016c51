/*
 * Fills the injected fields of a TemperatureEditionFragment from five Dagger providers. The
 * constructor, or the static create method, only stores the providers. Each injectMembers call
 * asks every provider for a value and writes it into the fragment. The analytics value goes
 * through ViewBinderFragment's injector, and the other four go through the static inject methods
 * below. Those static methods assign package-visible fields directly, so they can also be used on
 * their own with an already built value.
 */
package com.zalronor.android.healthmodule.temperature;

import com.polidea.rxandroidble.RxBleClient;
import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.temperature.TemperatureData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class TemperatureEditionFragment_MembersInjector implements MembersInjector<TemperatureEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  /**
   * The fragment receives whichever subject this provider returns, so whether it shares a subject
   * with other consumers depends on how the provider is bound.
   */
  private final Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  private final Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider;

  public TemperatureEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider,
      Provider<RxBleClient> rxBleClientProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.incomingTemperatureDatasProvider = incomingTemperatureDatasProvider;
    this.rxBleClientProvider = rxBleClientProvider;
    this.saveSymptomaticFactoryProvider = saveSymptomaticFactoryProvider;
  }

  /**
   * Equivalent to calling the constructor; it is typed as MembersInjector so callers depend only
   * on the interface.
   */
  public static MembersInjector<TemperatureEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider,
      Provider<RxBleClient> rxBleClientProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    return new TemperatureEditionFragment_MembersInjector(
        zalronorAnalyticsProvider,
        temperatureTableProvider,
        incomingTemperatureDatasProvider,
        rxBleClientProvider,
        saveSymptomaticFactoryProvider);
  }

  /**
   * Provider.get() runs once per field on every call, so injecting a second fragment may yield new
   * or shared instances depending on the providers' scope.
   */
  @Override
  public void injectMembers(final TemperatureEditionFragment instance) {
    // The analytics field is set through ViewBinderFragment's injector, and the fields specific to
    // this fragment follow.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectTemperatureTable(instance, temperatureTableProvider.get());
    injectIncomingTemperatureDatas(instance, incomingTemperatureDatasProvider.get());
    injectRxBleClient(instance, rxBleClientProvider.get());
    injectSaveSymptomaticFactory(instance, saveSymptomaticFactoryProvider.get());
  }

  /**
   * Writes straight to the field without checks, so a null value is stored as is.
   */
  public static void injectTemperatureTable(
      TemperatureEditionFragment instance, DbSymptomaticDataTable temperatureTable) {
    instance.temperatureTable = temperatureTable;
  }

  public static void injectIncomingTemperatureDatas(
      TemperatureEditionFragment instance,
      PublishSubject<TemperatureData> incomingTemperatureDatas) {
    instance.incomingTemperatureDatas = incomingTemperatureDatas;
  }

  public static void injectRxBleClient(
      TemperatureEditionFragment instance, RxBleClient rxBleClient) {
    instance.rxBleClient = rxBleClient;
  }

  public static void injectSaveSymptomaticFactory(
      TemperatureEditionFragment instance,
      SaveSymptomaticDataToDB.Factory saveSymptomaticFactory) {
    instance.saveSymptomaticFactory = saveSymptomaticFactory;
  }
}
