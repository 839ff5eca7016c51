/*
 * Fills the dependency fields of a SurgeryInfoProgressFragment for Dagger. The constructor, or the
 * static create factory, stores one Provider per dependency without calling any of them.
 * injectMembers then asks each provider for a value and writes it into the fragment, starting with
 * the analytics field that the parent fragment type declares, which is set through that parent's
 * own injector. The static inject methods each set one field from a value the caller has already
 * resolved.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observer;

public final class SurgeryInfoProgressFragment_MembersInjector
    implements MembersInjector<SurgeryInfoProgressFragment> {
  /**
   * Each provider stays unresolved until injectMembers runs, so a value is obtained only when a
   * fragment is actually injected.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<Observer<UserData>> featuresUpdatesObserverProvider;

  private final Provider<GetServicesConf.Factory> getServicesConfFactoryProvider;

  private final Provider<SurgeryInfoService> surgeryInfoServiceProvider;

  private final Provider<ServiceConfigurationService> serviceConfigurationServiceProvider;

  /**
   * Only stores the references. A null provider is not rejected here and would fail later, when
   * injectMembers calls get on it.
   */
  public SurgeryInfoProgressFragment_MembersInjector(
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
   * Static factory that returns the injector as the MembersInjector interface, so callers depend
   * only on that contract. It forwards all eight providers in the same order as the constructor.
   */
  public static MembersInjector<SurgeryInfoProgressFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<Observer<UserData>> featuresUpdatesObserverProvider,
      Provider<GetServicesConf.Factory> getServicesConfFactoryProvider,
      Provider<SurgeryInfoService> surgeryInfoServiceProvider,
      Provider<ServiceConfigurationService> serviceConfigurationServiceProvider) {
    return new SurgeryInfoProgressFragment_MembersInjector(
        zalronorAnalyticsProvider,
        surgeryInfoObserverProvider,
        userTableProvider,
        connectedObjectTableProvider,
        featuresUpdatesObserverProvider,
        getServicesConfFactoryProvider,
        surgeryInfoServiceProvider,
        serviceConfigurationServiceProvider);
  }

  @Override
  public void injectMembers(SurgeryInfoProgressFragment instance) {
    // The analytics field belongs to the parent fragment type, so it is set through the parent's
    // injector rather than directly. It is set before the fragment's own fields.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    // Each get is called once per injectMembers call. Whether the same instance comes back for
    // every fragment depends on how the provider was bound.
    instance.surgeryInfoObserver = surgeryInfoObserverProvider.get();
    instance.userTable = userTableProvider.get();
    instance.connectedObjectTable = connectedObjectTableProvider.get();
    instance.featuresUpdatesObserver = featuresUpdatesObserverProvider.get();
    instance.getServicesConfFactory = getServicesConfFactoryProvider.get();
    instance.surgeryInfoService = surgeryInfoServiceProvider.get();
    instance.serviceConfigurationService = serviceConfigurationServiceProvider.get();
  }

  /**
   * Sets the field directly with no provider. Together with the other static setters it lets a
   * single field be injected on its own, and none of them checks for null.
   */
  public static void injectSurgeryInfoObserver(
      SurgeryInfoProgressFragment instance, Observer<SurgeryInfo> surgeryInfoObserver) {
    instance.surgeryInfoObserver = surgeryInfoObserver;
  }

  public static void injectUserTable(
      SurgeryInfoProgressFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectConnectedObjectTable(
      SurgeryInfoProgressFragment instance, DbConnectedObjectTable connectedObjectTable) {
    instance.connectedObjectTable = connectedObjectTable;
  }

  public static void injectFeaturesUpdatesObserver(
      SurgeryInfoProgressFragment instance, Observer<UserData> featuresUpdatesObserver) {
    instance.featuresUpdatesObserver = featuresUpdatesObserver;
  }

  public static void injectGetServicesConfFactory(
      SurgeryInfoProgressFragment instance, GetServicesConf.Factory getServicesConfFactory) {
    instance.getServicesConfFactory = getServicesConfFactory;
  }

  public static void injectSurgeryInfoService(
      SurgeryInfoProgressFragment instance, SurgeryInfoService surgeryInfoService) {
    instance.surgeryInfoService = surgeryInfoService;
  }

  public static void injectServiceConfigurationService(
      SurgeryInfoProgressFragment instance, ServiceConfigurationService serviceConfigurationService) {
    instance.serviceConfigurationService = serviceConfigurationService;
  }
}
