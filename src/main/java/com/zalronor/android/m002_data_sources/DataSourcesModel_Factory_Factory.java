/*
 * Supplies DataSourcesModel.Factory objects to Dagger in two ways: get() pulls one value from each
 * of eight injected providers and passes them to the Factory constructor, while the static
 * newInstance takes the eight dependencies already resolved. The static create only wraps the
 * providers in a new instance, so nothing is resolved until get() is called. Each get() call
 * builds a new Factory, and whether its dependencies are shared between calls depends on what each
 * provider returns.
 */
package com.zalronor.android.m002_data_sources;

import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectedUserRepository;
import com.zalronor.android.zalronor_user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourcesModel_Factory_Factory implements Factory<DataSourcesModel.Factory> {
  /**
   * The eight provider fields are set once in the constructor and read only by get(); none of them
   * is null-checked here.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DataSourcesRepository> dataSourcesRepositoryProvider;

  private final Provider<ProviderService.Factory> providerServiceFactoryProvider;

  private final Provider<ProviderApi> providerApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectedUserRepository> connectedUserRepositoryProvider;

  private final Provider<PedometerRepository> pedometerRepositoryProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Parameters are stored exactly as given, and the parameter order is the same in the
   * constructor, create and newInstance.
   */
  public DataSourcesModel_Factory_Factory(
      Provider<DbUserTable> userTableProvider,
      Provider<DataSourcesRepository> dataSourcesRepositoryProvider,
      Provider<ProviderService.Factory> providerServiceFactoryProvider,
      Provider<ProviderApi> providerApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider,
      Provider<PedometerRepository> pedometerRepositoryProvider,
      Provider<UserApi> userApiProvider) {
    this.userTableProvider = userTableProvider;
    this.dataSourcesRepositoryProvider = dataSourcesRepositoryProvider;
    this.providerServiceFactoryProvider = providerServiceFactoryProvider;
    this.providerApiProvider = providerApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectedUserRepositoryProvider = connectedUserRepositoryProvider;
    this.pedometerRepositoryProvider = pedometerRepositoryProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public DataSourcesModel.Factory get() {
    return new DataSourcesModel.Factory(
        userTableProvider.get(),
        dataSourcesRepositoryProvider.get(),
        providerServiceFactoryProvider.get(),
        providerApiProvider.get(),
        userRepositoryProvider.get(),
        connectedUserRepositoryProvider.get(),
        pedometerRepositoryProvider.get(),
        userApiProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can obtain the provider-backed
   * factory without calling new.
   */
  public static DataSourcesModel_Factory_Factory create(
      Provider<DbUserTable> userTableProvider,
      Provider<DataSourcesRepository> dataSourcesRepositoryProvider,
      Provider<ProviderService.Factory> providerServiceFactoryProvider,
      Provider<ProviderApi> providerApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider,
      Provider<PedometerRepository> pedometerRepositoryProvider,
      Provider<UserApi> userApiProvider) {
    return new DataSourcesModel_Factory_Factory(
        userTableProvider,
        dataSourcesRepositoryProvider,
        providerServiceFactoryProvider,
        providerApiProvider,
        userRepositoryProvider,
        connectedUserRepositoryProvider,
        pedometerRepositoryProvider,
        userApiProvider);
  }

  /**
   * Builds the Factory directly from supplied instances and skips the providers entirely, so it
   * can be used where the dependencies are already in hand.
   */
  public static DataSourcesModel.Factory newInstance(
      DbUserTable userTable,
      DataSourcesRepository dataSourcesRepository,
      ProviderService.Factory providerServiceFactory,
      ProviderApi providerApi,
      UserRepository userRepository,
      ConnectedUserRepository connectedUserRepository,
      PedometerRepository pedometerRepository,
      UserApi userApi) {
    return new DataSourcesModel.Factory(
        userTable,
        dataSourcesRepository,
        providerServiceFactory,
        providerApi,
        userRepository,
        connectedUserRepository,
        pedometerRepository,
        userApi);
  }
}
