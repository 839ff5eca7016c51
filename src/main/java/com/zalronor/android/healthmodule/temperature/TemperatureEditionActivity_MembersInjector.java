/*
 * Injects dependencies into a TemperatureEditionActivity that already exists, which is how an
 * activity started by the Android system receives its fields. injectMembers sets the inherited
 * ZalronorRoboFragmentActivity fields first and then the two fields the activity declares, reading
 * each value from its provider at the moment of injection. The two static inject methods write the
 * activity's package-private fields directly. TemperatureEditionActivity_Factory calls them too,
 * so both paths set those fields the same way.
 */
package com.zalronor.android.healthmodule.temperature;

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

public final class TemperatureEditionActivity_MembersInjector implements MembersInjector<TemperatureEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Backs two inherited fields. injectMembers calls get once per field, so the registry and the
   * session service are the same object only when the binding is scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Backs both the inherited ZalronorAnalytics field and the activity's own analytics field, with
   * a separate get for each.
   */
  private final Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider;

  private final Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider;

  public TemperatureEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsAndZalronorAnalyticsProvider = analyticsAndZalronorAnalyticsProvider;
    this.temperatureEditionFragmentProvider = temperatureEditionFragmentProvider;
  }

  /**
   * Wraps the providers in an injector without resolving any of them; values are read only when
   * injectMembers runs.
   */
  public static MembersInjector<TemperatureEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider) {
    return new TemperatureEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, analyticsAndZalronorAnalyticsProvider, temperatureEditionFragmentProvider);
  }

  @Override
  public void injectMembers(TemperatureEditionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    injectAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    // Stores the provider itself, so fragments are created only when onCreate asks for one.
    injectTemperatureEditionFragmentProvider(instance, temperatureEditionFragmentProvider);
  }

  /**
   * Writes the field directly, which works because the field is package-private in the same
   * package; making it private would break this assignment.
   */
  public static void injectAnalytics(TemperatureEditionActivity instance, ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Replaces any provider already set on the instance; no fragment is built from it here.
   */
  public static void injectTemperatureEditionFragmentProvider(
      TemperatureEditionActivity instance,
      Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider) {
    instance.temperatureEditionFragmentProvider = temperatureEditionFragmentProvider;
  }
}
