/*
 * Builds fully injected AdvisorsActivity instances from nine providers. The constructor only
 * stores the providers, and nothing is fetched until get runs. get creates a fresh activity
 * through newInstance and sets the eight base-class members through the base class's members
 * injector. It then sets the two AdvisorsActivity fields through AdvisorsActivity_MembersInjector.
 * Each get asks every provider again, so whether instances share objects depends on each
 * provider's scope.
 */
package com.zalronor.android.advisors;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.NoteUtils;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory means the graph calls get each time an AdvisorsActivity is
 * requested.
 */
public final class AdvisorsActivity_Factory implements Factory<AdvisorsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * This one provider serves two base-class members, the session registry and the session service,
   * so its get runs twice for each instance.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<NoteUtils> noteUtilsProvider;

  /**
   * Only stores the providers. No dependency is resolved here; each is resolved at every get call.
   */
  public AdvisorsActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbWeightTable> weightTableProvider, Provider<NoteUtils> noteUtilsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.weightTableProvider = weightTableProvider;
    this.noteUtilsProvider = noteUtilsProvider;
  }

  @Override
  public AdvisorsActivity get() {
    // newInstance runs the injectable no-argument constructor, so every injected field starts
    // unset until its inject call below.
    AdvisorsActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is the second request to the registry's provider. A scoped provider returns the same
    // object, while an unscoped one may return a new one.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Subclass fields come after the base-class ones and use AdvisorsActivity_MembersInjector's
    // static helpers, so the field assignment is written only once.
    AdvisorsActivity_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
    AdvisorsActivity_MembersInjector.injectNoteUtils(instance, noteUtilsProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same arguments as the constructor; it only wraps them in a new
   * factory.
   */
  public static AdvisorsActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbWeightTable> weightTableProvider, Provider<NoteUtils> noteUtilsProvider) {
    return new AdvisorsActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, weightTableProvider, noteUtilsProvider);
  }

  /**
   * Kept separate so callers can get a bare, uninjected activity, and get builds on it.
   */
  public static AdvisorsActivity newInstance() {
    return new AdvisorsActivity();
  }
}
