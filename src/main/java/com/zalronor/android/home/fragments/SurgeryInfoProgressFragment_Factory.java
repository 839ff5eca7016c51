/*
 * Builds SurgeryInfoProgressFragment instances for the injection graph. get creates the fragment
 * through its plain constructor, then writes each injected field in turn. It starts with the
 * analytics field on the ViewBinderFragment base, using that class's injector, and fills the rest
 * through the fragment's own injector helpers. The static create method takes the providers in a
 * different order from the constructor and reorders them when calling it.
 */
package com.zalronor.android.home.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.service.GetServicesConf;
import com.zalronor.android.connection.service.ServiceConfigurationService;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryInfoService;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;

public final class SurgeryInfoProgressFragment_Factory implements Factory<SurgeryInfoProgressFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<Observer<UserData>> featuresUpdatesObserverProvider;

  /**
   * Read once in get, but the fragment never uses the factory it receives.
   */
  private final Provider<GetServicesConf.Factory> getServicesConfFactoryProvider;

  private final Provider<SurgeryInfoService> surgeryInfoServiceProvider;

  private final Provider<ServiceConfigurationService> serviceConfigurationServiceProvider;

  /**
   * The constructor order (analytics, observers, tables, factory, services) differs from the order
   * create uses. Callers building this directly must follow this order.
   */
  public SurgeryInfoProgressFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<Observer<UserData>> featuresUpdatesObserverProvider,
      Provider<GetServicesConf.Factory> getServicesConfFactoryProvider,
      Provider<SurgeryInfoService> surgeryInfoServiceProvider,
      Provider<ServiceConfigurationService> serviceConfigurationServiceProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.surgeryInfoObserverProvider = surgeryInfoObserverProvider;
    this.userTableProvider = userTableProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.featuresUpdatesObserverProvider = featuresUpdatesObserverProvider;
    this.getServicesConfFactoryProvider = getServicesConfFactoryProvider;
    this.surgeryInfoServiceProvider = surgeryInfoServiceProvider;
    this.serviceConfigurationServiceProvider = serviceConfigurationServiceProvider;
  }

  /**
   * Each call returns a new fragment and calls get once on every provider. Injected fields are
   * still null while the fragment's constructor runs, so the constructor may only use its own
   * state.
   */
  @Override
  public SurgeryInfoProgressFragment get() {
    SurgeryInfoProgressFragment instance = newInstance();
    // The base-class analytics field is filled first, through ViewBinderFragment's own injector,
    // before the subclass fields.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    SurgeryInfoProgressFragment_MembersInjector.injectSurgeryInfoObserver(instance, surgeryInfoObserverProvider.get());
    SurgeryInfoProgressFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    SurgeryInfoProgressFragment_MembersInjector.injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    SurgeryInfoProgressFragment_MembersInjector.injectFeaturesUpdatesObserver(instance, featuresUpdatesObserverProvider.get());
    SurgeryInfoProgressFragment_MembersInjector.injectGetServicesConfFactory(instance, getServicesConfFactoryProvider.get());
    SurgeryInfoProgressFragment_MembersInjector.injectSurgeryInfoService(instance, surgeryInfoServiceProvider.get());
    // The two services are written last. No request starts before injection finishes, because
    // requests begin only in onResume.
    SurgeryInfoProgressFragment_MembersInjector.injectServiceConfigurationService(instance, serviceConfigurationServiceProvider.get());
    return instance;
  }

  /**
   * create lists the services right after analytics, but the constructor wants them last. The call
   * below passes each provider to its matching constructor slot.
   */
  public static SurgeryInfoProgressFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SurgeryInfoService> surgeryInfoServiceProvider,
      Provider<ServiceConfigurationService> serviceConfigurationServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<Observer<UserData>> featuresUpdatesObserverProvider,
      Provider<GetServicesConf.Factory> getServicesConfFactoryProvider) {
    return new SurgeryInfoProgressFragment_Factory(zalronorAnalyticsProvider, surgeryInfoObserverProvider, userTableProvider, connectedObjectTableProvider, featuresUpdatesObserverProvider, getServicesConfFactoryProvider, surgeryInfoServiceProvider, serviceConfigurationServiceProvider);
  }

  /**
   * A bare constructor call with no injection. A fragment created this way has null service fields
   * until something injects it.
   */
  public static SurgeryInfoProgressFragment newInstance() {
    return new SurgeryInfoProgressFragment();
  }
}
