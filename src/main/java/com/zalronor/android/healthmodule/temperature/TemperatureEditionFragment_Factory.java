/*
 * Builds a TemperatureEditionFragment with its no-argument constructor and fills its fields. The
 * ZalronorAnalytics field inherited from ViewBinderFragment comes first, then the fragment's own
 * table, incoming-data subject, RxBleClient and save-factory fields. Each get call returns a new
 * fragment, with each dependency read from its provider at that moment.
 */
package com.zalronor.android.healthmodule.temperature;

import com.polidea.rxandroidble.RxBleClient;
import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.temperature.TemperatureData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class TemperatureEditionFragment_Factory implements Factory<TemperatureEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Supplies the fragment's temperatureTable field, which has the type DbSymptomaticDataTable.
   */
  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  /**
   * Gives the fragment a PublishSubject of TemperatureData; whether fragments share one subject
   * depends on how the binding is scoped.
   */
  private final Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  private final Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider;

  public TemperatureEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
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

  @Override
  public TemperatureEditionFragment get() {
    TemperatureEditionFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    TemperatureEditionFragment_MembersInjector.injectTemperatureTable(instance, temperatureTableProvider.get());
    TemperatureEditionFragment_MembersInjector.injectIncomingTemperatureDatas(instance, incomingTemperatureDatasProvider.get());
    TemperatureEditionFragment_MembersInjector.injectRxBleClient(instance, rxBleClientProvider.get());
    TemperatureEditionFragment_MembersInjector.injectSaveSymptomaticFactory(instance, saveSymptomaticFactoryProvider.get());
    return instance;
  }

  /**
   * Takes its providers in a different order from the constructor, with the save factory second
   * and the incoming-data subject last. It reorders them when forwarding, so callers must follow
   * this method's order, not the constructor's.
   */
  public static TemperatureEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<RxBleClient> rxBleClientProvider,
      Provider<PublishSubject<TemperatureData>> incomingTemperatureDatasProvider) {
    return new TemperatureEditionFragment_Factory(zalronorAnalyticsProvider, temperatureTableProvider, incomingTemperatureDatasProvider, rxBleClientProvider, saveSymptomaticFactoryProvider);
  }

  /**
   * Returns an uninjected fragment whose fields stay null until get or a members injector fills
   * them.
   */
  public static TemperatureEditionFragment newInstance() {
    return new TemperatureEditionFragment();
  }
}
