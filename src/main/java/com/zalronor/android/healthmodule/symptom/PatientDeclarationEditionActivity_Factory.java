/*
 * Builds a fully injected PatientDeclarationEditionActivity from eight dependency providers. It
 * creates the instance with the no-argument constructor, then fills the inherited base-class
 * fields, then the activity's own fragment provider. The providers are stored at construction and
 * queried only when get() runs, so each get() yields a new activity. create is the static entry
 * point that wires the providers in.
 */
package com.zalronor.android.healthmodule.symptom;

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

public final class PatientDeclarationEditionActivity_Factory implements Factory<PatientDeclarationEditionActivity> {
  /**
   * Each field keeps one provider, which is queried again on every get().
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two base-class fields, the session registry and the session service. get()
   * is called once for each, so the two fields hold the same object only if that binding returns a
   * single one.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Handed over as the Provider itself rather than as a fragment, so the activity decides when
   * fragments are built and can request one per call.
   */
  private final Provider<PatientDeclarationEditionFragment> declarationEditionProvider;

  public PatientDeclarationEditionActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PatientDeclarationEditionFragment> declarationEditionProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.declarationEditionProvider = declarationEditionProvider;
  }

  @Override
  public PatientDeclarationEditionActivity get() {
    // newInstance runs the empty @Inject constructor, so no field is set until the inject calls
    // below.
    PatientDeclarationEditionActivity instance = newInstance();
    // The dispatching fragment injector holds the per-class factory map, which includes the entry
    // for PatientDeclarationEditionFragment.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The subclass field is filled last, after the eight calls that set inherited fields.
    PatientDeclarationEditionActivity_MembersInjector.injectDeclarationEditionProvider(instance, declarationEditionProvider);
    return instance;
  }

  public static PatientDeclarationEditionActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PatientDeclarationEditionFragment> declarationEditionProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new PatientDeclarationEditionActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, declarationEditionProvider);
  }

  /**
   * Usable on its own to get an activity with none of its fields injected.
   */
  public static PatientDeclarationEditionActivity newInstance() {
    return new PatientDeclarationEditionActivity();
  }
}
