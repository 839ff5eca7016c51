/*
 * Fills the injected fields of a SurgeryGuideActivity that was already constructed elsewhere,
 * doing the same field work as SurgeryGuideActivity_Factory.get. injectMembers walks the same
 * eight providers in the same order as the factory. It sends the base-class fields through
 * ZalronorRoboFragmentActivity_MembersInjector, then sets the activity's two own fields through the
 * static helpers below. Those helpers write directly to the activity's fields, so the fields must
 * stay visible within this package. The factory calls the same helpers, so changing their
 * signatures touches both classes.
 */
package com.zalronor.android.healthmodule.surgery;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SurgeryGuideActivity_MembersInjector implements MembersInjector<SurgeryGuideActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * A single provider supplies both the session registry field and the session service field, and
   * get is called on it once for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbDocumentReadTable> dbDocumentReadTableProvider;

  /**
   * Providers are stored as given, and none is read until injectMembers runs, so building this
   * object has no side effects on the dependencies.
   */
  public SurgeryGuideActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbDocumentReadTableProvider = dbDocumentReadTableProvider;
  }

  /**
   * The return type is the MembersInjector interface rather than this class, so callers depend
   * only on injectMembers and never on the fields.
   */
  public static MembersInjector<SurgeryGuideActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider) {
    return new SurgeryGuideActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, dbDocumentReadTableProvider);
  }

  /**
   * Each call fetches fresh values from every provider, so calling it twice on one activity
   * overwrites all ten field assignments with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SurgeryGuideActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is the second read of the shared session provider.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The activity's own fields are set only after every base-class field, which keeps the same
    // parent-then-child order as the factory.
    injectDbDocumentReadTable(instance, dbDocumentReadTableProvider.get());
    // The zalronorAnalytics provider was already read for the base-class setter above, and it is read
    // again here for this class's setter.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * A direct field write with no check: a null argument leaves the field null, and an existing
   * value is replaced.
   */
  public static void injectDbDocumentReadTable(SurgeryGuideActivity instance,
      DbDocumentReadTable dbDocumentReadTable) {
    instance.dbDocumentReadTable = dbDocumentReadTable;
  }

  /**
   * Assigns instance.zalronorAnalytics from a value the caller supplies; both the factory and
   * injectMembers pass a fresh get from the same provider used for the base-class setter.
   */
  public static void injectZalronorAnalytics(SurgeryGuideActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
