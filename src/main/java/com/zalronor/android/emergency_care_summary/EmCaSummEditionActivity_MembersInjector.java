/*
 * Fills an EmCaSummEditionActivity's injected fields from a fixed set of providers. The
 * constructor or create only stores the providers; injectMembers runs later, first setting the
 * inherited ZalronorRoboFragmentActivity fields through that class's static helpers, then the
 * activity's own fields through the helpers here. Most values are resolved with get() at injection
 * time, while the two fragment providers are handed over as providers so the activity fetches a
 * fragment whenever it navigates.
 */
package com.zalronor.android.emergency_care_summary;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbMedicalHistoryTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class EmCaSummEditionActivity_MembersInjector
    implements MembersInjector<EmCaSummEditionActivity> {
  /**
   * Each provider is final and set once in the constructor; injectMembers reads them again for
   * every activity passed in.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two inherited fields, the session registry and the session service, with a
   * separate get() for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  /**
   * Also used twice: for the inherited status tool and for the activity's own
   * zalronorApiHttpStatusTool field, each through its own get().
   */
  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbMedicalHistoryTable> medicalHistoryTableProvider;

  /**
   * Passed on as a provider and never resolved here; the activity calls get() when it opens the
   * categories screen.
   */
  private final Provider<EmCaSummCategoriesFragment>
      emergencyCareSummaryCategoriesFragmentProvider;

  private final Provider<EmCaSummEditionFragment> emCaSummEditionFragmentProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public EmCaSummEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicalHistoryTable> medicalHistoryTableProvider,
      Provider<EmCaSummCategoriesFragment> emergencyCareSummaryCategoriesFragmentProvider,
      Provider<EmCaSummEditionFragment> emCaSummEditionFragmentProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.medicalHistoryTableProvider = medicalHistoryTableProvider;
    this.emergencyCareSummaryCategoriesFragmentProvider =
        emergencyCareSummaryCategoriesFragmentProvider;
    this.emCaSummEditionFragmentProvider = emCaSummEditionFragmentProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
  }

  /**
   * Static factory equal to the constructor, returning the result typed as MembersInjector.
   */
  public static MembersInjector<EmCaSummEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicalHistoryTable> medicalHistoryTableProvider,
      Provider<EmCaSummCategoriesFragment> emergencyCareSummaryCategoriesFragmentProvider,
      Provider<EmCaSummEditionFragment> emCaSummEditionFragmentProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider) {
    return new EmCaSummEditionActivity_MembersInjector(
        fragmentInjectorProvider,
        sessionRegistryAndSessionServiceProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider,
        medicalHistoryTableProvider,
        emergencyCareSummaryCategoriesFragmentProvider,
        emCaSummEditionFragmentProvider,
        medicalHistoryUpdatesProvider);
  }

  /**
   * Inherited fields are set before the activity's own, and every get() happens here, once per
   * field, so the activity holds what the providers returned at injection time.
   */
  @Override
  public void injectMembers(EmCaSummEditionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(
        instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(
        instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(
        instance, moduleUsageTableProvider.get());
    // Second get() on the provider that already filled the session registry above.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(
        instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(
        instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(
        instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    // Activity fields follow; each helper writes straight to a package-visible field, which is why
    // those fields in the activity are not private.
    injectMedicalHistoryTable(instance, medicalHistoryTableProvider.get());
    // The provider object itself is stored, not a fragment.
    injectEmergencyCareSummaryCategoriesFragmentProvider(
        instance, emergencyCareSummaryCategoriesFragmentProvider);
    // Sets the activity's own status tool, which onSave's error callback uses to handle
    // unauthorized responses.
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    injectEmCaSummEditionFragmentProvider(instance, emCaSummEditionFragmentProvider);
    // The subject that onSave's success callback emits the reloaded user on.
    injectMedicalHistoryUpdates(instance, medicalHistoryUpdatesProvider.get());
  }

  /**
   * Static helpers let one field be set without the others; each overwrites the field with no null
   * check.
   */
  public static void injectMedicalHistoryTable(
      EmCaSummEditionActivity instance, DbMedicalHistoryTable medicalHistoryTable) {
    instance.medicalHistoryTable = medicalHistoryTable;
  }

  public static void injectEmergencyCareSummaryCategoriesFragmentProvider(
      EmCaSummEditionActivity instance,
      Provider<EmCaSummCategoriesFragment> emergencyCareSummaryCategoriesFragmentProvider) {
    instance.emergencyCareSummaryCategoriesFragmentProvider =
        emergencyCareSummaryCategoriesFragmentProvider;
  }

  public static void injectZalronorApiHttpStatusTool(
      EmCaSummEditionActivity instance, ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }

  public static void injectEmCaSummEditionFragmentProvider(
      EmCaSummEditionActivity instance,
      Provider<EmCaSummEditionFragment> emCaSummEditionFragmentProvider) {
    instance.emCaSummEditionFragmentProvider = emCaSummEditionFragmentProvider;
  }

  public static void injectMedicalHistoryUpdates(
      EmCaSummEditionActivity instance, PublishSubject<UserData> medicalHistoryUpdates) {
    instance.medicalHistoryUpdates = medicalHistoryUpdates;
  }
}
