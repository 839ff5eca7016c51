/*
 * Injects a HomeTransportationEditionFragment's dependencies from three providers. The analytics
 * instance goes through the base fragment's injector, while the symptomatic-data subject and the
 * save-task factory are assigned directly to the fragment's non-private fields.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class HomeTransportationEditionFragment_MembersInjector
    implements MembersInjector<HomeTransportationEditionFragment> {
  /**
   * Feeds the field declared on ViewBinderFragment, not on the subclass.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider;

  private final Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider;

  public HomeTransportationEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.incomingSymptomaticDatasProvider = incomingSymptomaticDatasProvider;
    this.saveSymptomaticFactoryProvider = saveSymptomaticFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static MembersInjector<HomeTransportationEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    return new HomeTransportationEditionFragment_MembersInjector(
        zalronorAnalyticsProvider, incomingSymptomaticDatasProvider, saveSymptomaticFactoryProvider);
  }

  @Override
  public void injectMembers(HomeTransportationEditionFragment instance) {
    // get() is called on each provider every time members are injected, so whether instances are
    // shared depends on each provider's scope; the base-class field is set first.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectIncomingSymptomaticDatas(instance, incomingSymptomaticDatasProvider.get());
    injectSaveSymptomaticFactory(instance, saveSymptomaticFactoryProvider.get());
  }

  /**
   * Static setter that assigns the field directly, letting other injectors set it without a
   * provider; this requires the field to stay non-private.
   */
  public static void injectIncomingSymptomaticDatas(
      HomeTransportationEditionFragment instance,
      PublishSubject<SymptomaticData> incomingSymptomaticDatas) {
    instance.incomingSymptomaticDatas = incomingSymptomaticDatas;
  }

  /**
   * Same direct-assignment pattern, applied to the save-task factory.
   */
  public static void injectSaveSymptomaticFactory(
      HomeTransportationEditionFragment instance,
      SaveSymptomaticDataToDB.Factory saveSymptomaticFactory) {
    instance.saveSymptomaticFactory = saveSymptomaticFactory;
  }
}
