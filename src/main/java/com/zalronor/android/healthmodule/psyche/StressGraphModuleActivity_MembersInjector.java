/*
 * Fills every injected member of a StressGraphModuleActivity from eight providers. The constructor
 * and create only store the providers. injectMembers calls get() on each provider at injection
 * time. It first sets the fields inherited from ZalronorRoboFragmentActivity through that class's
 * static inject methods, then sets the activity's own dbStressTable. initAll reads dbStressTable,
 * so injection must be done before onCreate reaches it.
 */
package com.zalronor.android.healthmodule.psyche;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StressGraphModuleActivity_MembersInjector implements MembersInjector<StressGraphModuleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds both injectSessionRegistry and injectSessionService. It is asked twice, so
   * whether the two fields share one instance depends on the provider's scope.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbStressTable> dbStressTableProvider;

  public StressGraphModuleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbStressTable> dbStressTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbStressTableProvider = dbStressTableProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds nothing beyond
   * construction.
   */
  public static MembersInjector<StressGraphModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
          Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
          Provider<DbUserTable> userTableProvider,
          Provider<DbModuleUsageTable> moduleUsageTableProvider,
          Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
          Provider<FirebaseAnalytics> analyticsProvider,
          Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
          Provider<DbStressTable> dbStressTableProvider) {
    return new StressGraphModuleActivity_MembersInjector(
        fragmentInjectorProvider,
        sessionRegistryAndSessionServiceProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider,
        dbStressTableProvider);
  }

  @Override
  public void injectMembers(StressGraphModuleActivity instance) {
    // Inherited members are injected before the subclass's own field, each from a fresh get()
    // call.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectDbStressTable(instance, dbStressTableProvider.get());
  }

  /**
   * Public and static so the field can be set from outside injectMembers. The field itself is
   * package-private, which lets this same-package class assign it directly.
   */
  public static void injectDbStressTable(StressGraphModuleActivity instance, DbStressTable dbStressTable) {
    instance.dbStressTable = dbStressTable;
  }
}
