/*
 * Builds a fully injected DataSourcesActivity from eight providers. get() first constructs the
 * activity with its no-argument constructor. It then fills the fields inherited from the base
 * activity through ZalronorRoboFragmentActivity_MembersInjector, before it sets the two fields
 * declared on DataSourcesActivity itself. Every provider except the fragment provider is queried
 * during get(); the fragment provider is handed over as is, so the activity can draw fragments
 * later. The static create and newInstance methods return a factory or a bare, uninjected
 * instance.
 */
package com.zalronor.android.m002_data_sources;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataSourcesActivity_Factory implements Factory<DataSourcesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  // A single provider supplies two inherited fields, the session registry and the session service.
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  // Queried twice in get(): once for the base class field and once for the field declared in
  // DataSourcesActivity.
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  // Passed on as the provider itself, so no fragment is created while the activity is built.
  private final Provider<DataSourcesFragment> dataSourcesFragmentProvider;

  public DataSourcesActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DataSourcesFragment> dataSourcesFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dataSourcesFragmentProvider = dataSourcesFragmentProvider;
  }

  @Override
  public DataSourcesActivity get() {
    // Construction comes first; the injectors below write directly into fields of the new object.
    DataSourcesActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // This provider's get() is called here and again for injectSessionService, once for each
    // field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Base class fields are set before subclass fields, the same order the members injector uses.
    DataSourcesActivity_MembersInjector.injectDataSourcesFragmentProvider(instance, dataSourcesFragmentProvider);
    // Each of the two zalronorAnalytics fields gets its own get() result from the same provider.
    DataSourcesActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static DataSourcesActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DataSourcesFragment> dataSourcesFragmentProvider) {
    return new DataSourcesActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, dataSourcesFragmentProvider);
  }

  // Returns an activity with none of its injected fields set; it must be injected before use.
  public static DataSourcesActivity newInstance() {
    return new DataSourcesActivity();
  }
}
