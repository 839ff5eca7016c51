/*
 * Builds TutorialActivity instances for Dagger. The activity is created through its no-argument
 * constructor, then each field is set from the providers held here. The superclass fields are
 * filled through ZalronorRoboFragmentActivity_MembersInjector before the activity's own analytics
 * field through TutorialActivity_MembersInjector. Every injection calls its provider's get()
 * separately, so whether two fields share an object depends on how each provider is scoped. The
 * static create method wires the seven providers, and newInstance builds an activity with no
 * injection at all.
 */
package com.zalronor.android.tutorial;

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

public final class TutorialActivity_Factory implements Factory<TutorialActivity> {
  /**
   * Each provider is kept rather than its value, so every call to get() resolves fresh
   * dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public TutorialActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public TutorialActivity get() {
    // The instance exists with every injected field unset until the steps below run.
    TutorialActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(
        instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(
        instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(
        instance, moduleUsageTableProvider.get());
    // The session registry provider is used a second time here, to fill the separate session
    // service field with its own get() call.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(
        instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(
        instance, zalronorApiHttpStatusToolProvider.get());
    // Separate from zalronorAnalyticsProvider: this one supplies the FirebaseAnalytics instance to
    // the superclass.
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(
        instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    // The same ZalronorAnalytics provider feeds both the superclass and this activity's own field;
    // each get() may return a different instance unless scoped.
    TutorialActivity_MembersInjector.injectAnalytics(
        instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Takes the same seven providers as the constructor, in the same order.
   */
  public static TutorialActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new TutorialActivity_Factory(
        fragmentInjectorProvider,
        sessionRegistryProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider);
  }

  /**
   * Returns an activity whose injected fields are left unset.
   */
  public static TutorialActivity newInstance() {
    return new TutorialActivity();
  }
}
