/*
 * Builds a fully injected SurgeryGuideActivity. get first creates the activity with its
 * no-argument constructor, then sets every injected field from the providers the factory holds.
 * The fields declared for ZalronorRoboFragmentActivity go in first, through its members injector, and
 * the two fields declared on SurgeryGuideActivity itself come last. The providers are stored once
 * and queried again on every get call, so each returned activity receives whatever each provider
 * yields at that moment. create and the constructor take the same eight providers in the same
 * order, and newInstance alone returns an activity with nothing injected.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurgeryGuideActivity_Factory implements Factory<SurgeryGuideActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two targets: get is called on it once for the session registry field and
   * once more for the session service field.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbDocumentReadTable> dbDocumentReadTableProvider;

  /**
   * The parameter order must match create and the members injector's constructor, since callers
   * pass providers by position; each provider is stored as given, with no null check.
   */
  public SurgeryGuideActivity_Factory(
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

  @Override
  public SurgeryGuideActivity get() {
    // At this point the activity exists, but every injected field is still unset until the calls
    // below run.
    SurgeryGuideActivity instance = newInstance();
    // Base-class fields are filled before the subclass's own fields, following the class hierarchy
    // from parent to child.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is a second get on the same provider used for the session registry; whether both fields
    // end up holding one object depends on how that provider is bound.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The zalronorAnalytics provider is read here for the base-class setter and read again below for
    // SurgeryGuideActivity's own setter, so it is queried twice per activity.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The subclass fields are set through the static helpers on
    // SurgeryGuideActivity_MembersInjector, so a change to those helpers affects this factory as
    // well.
    SurgeryGuideActivity_MembersInjector.injectDbDocumentReadTable(instance, dbDocumentReadTableProvider.get());
    SurgeryGuideActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * A static equivalent of the constructor that takes the same eight providers in the same order.
   */
  public static SurgeryGuideActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider) {
    return new SurgeryGuideActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, dbDocumentReadTableProvider);
  }

  /**
   * A plain constructor call with no injection; the caller must fill the fields afterwards, for
   * example through SurgeryGuideActivity_MembersInjector.
   */
  public static SurgeryGuideActivity newInstance() {
    return new SurgeryGuideActivity();
  }
}
