/*
 * Copies dependencies from nine providers into a MeasurePortalActivity. The constructor and the
 * static create factory only store the providers; nothing is requested from them until
 * injectMembers runs. injectMembers then calls get() on each provider and writes the results
 * through static setters: the base activity's setters in
 * ZalronorRoboFragmentActivity_MembersInjector, and the three setters at the bottom of this class
 * for fields the portal activity declares itself.
 */
package com.zalronor.android.measure_portal;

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

/**
 * Fills MeasurePortalActivity's injected fields from nine providers. Base-class fields are set
 * first through ZalronorRoboFragmentActivity_MembersInjector, then this activity's own fields.
 */
public final class MeasurePortalActivity_MembersInjector implements MembersInjector<MeasurePortalActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two base-class fields, the session registry and the session service, so
   * both receive UserSessionRegistry values. get() is called once for each field.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  /**
   * Requested twice per injection: once for the base-class user table setter and once for this
   * activity's own userTable field.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Given to the activity as a provider rather than as an instance, so the activity decides when
   * to ask it for a chart fragment.
   */
  private final Provider<MeasureChartFragment> measureChartFragmentProvider;

  private final Provider<MeasureHistoryFragment> measureHistoryFragmentProvider;

  public MeasurePortalActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<MeasureChartFragment> measureChartFragmentProvider,
      Provider<MeasureHistoryFragment> measureHistoryFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.measureChartFragmentProvider = measureChartFragmentProvider;
    this.measureHistoryFragmentProvider = measureHistoryFragmentProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It only forwards its nine
   * arguments to the constructor in the same order.
   */
  public static MembersInjector<MeasurePortalActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<MeasureChartFragment> measureChartFragmentProvider,
      Provider<MeasureHistoryFragment> measureHistoryFragmentProvider) {
    return new MeasurePortalActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, measureChartFragmentProvider, measureHistoryFragmentProvider);
  }

  @Override
  public void injectMembers(MeasurePortalActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second get() on the provider already used for the session registry above. The session
    // service field receives whatever this call returns.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider itself rather than provider.get(), unlike every other field written in
    // this method.
    injectMeasureChartFragment(instance, measureChartFragmentProvider);
    // The history fragment, by contrast, is requested once here and stored as a fixed instance.
    injectMeasureHistoryFragment(instance, measureHistoryFragmentProvider.get());
    // Writes instance.userTable from a fresh get() call, after the base-class user table setter
    // has already run.
    injectUserTable(instance, userTableProvider.get());
  }

  /**
   * These setters assign the activity's fields directly, so those fields must stay visible to this
   * package and must not be private.
   */
  public static void injectMeasureChartFragment(MeasurePortalActivity instance,
      Provider<MeasureChartFragment> measureChartFragment) {
    instance.measureChartFragment = measureChartFragment;
  }

  public static void injectMeasureHistoryFragment(MeasurePortalActivity instance,
      MeasureHistoryFragment measureHistoryFragment) {
    instance.measureHistoryFragment = measureHistoryFragment;
  }

  public static void injectUserTable(MeasurePortalActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }
}
