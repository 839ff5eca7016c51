/*
 * Fills the injectable fields of a DataSourcesActivity that is already constructed. injectMembers
 * first sets the eight fields declared by the base activity through that class's injector helpers.
 * It then sets the two fields declared on the activity, each from a provider held here. The static
 * inject methods each write a single field, and the activity factory calls the same two methods.
 * So injecting an existing activity and building a new one set the fields in the same order.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataSourcesActivity_MembersInjector implements MembersInjector<DataSourcesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  // Feeds both the session registry field and the session service field of the base class.
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DataSourcesFragment> dataSourcesFragmentProvider;

  public DataSourcesActivity_MembersInjector(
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

  // Wraps the providers without calling any of them; values are fetched only in injectMembers.
  public static MembersInjector<DataSourcesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DataSourcesFragment> dataSourcesFragmentProvider) {
    return new DataSourcesActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, dataSourcesFragmentProvider);
  }

  @Override
  public void injectMembers(DataSourcesActivity instance) {
    // Each provider is queried anew on every injectMembers call.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second get() on the same provider used by injectSessionRegistry above.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Stores the provider itself, so the activity decides when to obtain the fragment.
    injectDataSourcesFragmentProvider(instance, dataSourcesFragmentProvider);
    // Sets the zalronorAnalytics field declared on the activity, in addition to the base class one
    // set above.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  public static void injectDataSourcesFragmentProvider(DataSourcesActivity instance,
      Provider<DataSourcesFragment> dataSourcesFragmentProvider) {
    // A direct field write, which works only while the field stays visible to this package rather
    // than private.
    instance.dataSourcesFragmentProvider = dataSourcesFragmentProvider;
  }

  public static void injectZalronorAnalytics(DataSourcesActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    // Writes only the field declared on DataSourcesActivity, under the same package-visibility
    // rule.
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
