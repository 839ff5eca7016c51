/*
 * Fills the injectable fields of an AdvisorsActivity that already exists, using nine providers.
 * Each injectMembers call pulls one value per provider, except the session provider, which is
 * asked twice. Eight values go to the base class's members injector, and two go to the static
 * helpers injectWeightTable and injectNoteUtils. AdvisorsActivity_Factory calls those same
 * helpers, so both paths set the two fields the same way.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Under Dagger's MembersInjector contract, injectMembers writes fields into the given instance and
 * returns nothing.
 */
public final class AdvisorsActivity_MembersInjector implements MembersInjector<AdvisorsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Supplies both the session registry and the session service members, so every injectMembers
   * call asks it twice.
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
   * Only stores the providers. Values are fetched at each injectMembers call, not here.
   */
  public AdvisorsActivity_MembersInjector(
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

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<AdvisorsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbWeightTable> weightTableProvider, Provider<NoteUtils> noteUtilsProvider) {
    return new AdvisorsActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, weightTableProvider, noteUtilsProvider);
  }

  @Override
  public void injectMembers(AdvisorsActivity instance) {
    // Base-class members go first, through ZalronorRoboFragmentActivity_MembersInjector, so the
    // injection order is the same as in AdvisorsActivity_Factory.get.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second request to the same provider as the registry line. Whether both members hold one
    // object depends on that provider's scope.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Subclass fields come last and go through this class's own static helpers.
    injectWeightTable(instance, weightTableProvider.get());
    injectNoteUtils(instance, noteUtilsProvider.get());
  }

  /**
   * A direct field write is possible because weightTable is package-private and this class shares
   * its package. The argument is stored as given, with no check.
   */
  public static void injectWeightTable(AdvisorsActivity instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  /**
   * Same direct write for noteUtils. Whatever the provider returned is stored without a check.
   */
  public static void injectNoteUtils(AdvisorsActivity instance, NoteUtils noteUtils) {
    instance.noteUtils = noteUtils;
  }
}
