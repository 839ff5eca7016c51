/*
 * Fills the dependencies of DocumentDownloadProgressActivity from Dagger providers. The base-class
 * fields of ZalronorRoboFragmentActivity are set first through its own injector's static methods. The
 * activity's download helper, sync status observable and AppTools follow. Each value is fetched
 * with get() at injection time, so the injector holds no instances itself. The activity reads
 * appTools, syncStatusSubject and downloadHelper starting in onCreate, so injection must complete
 * before it runs.
 */
package com.zalronor.android.m006_appointments.preparation;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.sync.SyncStatus;
import com.zalronor.android.tools.AppTools;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.Observable;

/**
 * One provider field per injected value, covering both the base class and this activity, ten in
 * all.
 */
public final class DocumentDownloadProgressActivity_MembersInjector implements MembersInjector<DocumentDownloadProgressActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SituationReportDownloadHelper> downloadHelperProvider;

  /**
   * Supplies the Observable<SyncStatus> that the activity waits on before downloading. Whether
   * successive get() calls share one stream is decided by the provider's binding.
   */
  private final Provider<Observable<SyncStatus>> syncStatusSubjectProvider;

  private final Provider<AppTools> appToolsProvider;

  /**
   * Providers are stored in parameter order. The create factory must pass them in exactly this
   * order, since several share a type shape and a swap would still compile.
   */
  public DocumentDownloadProgressActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SituationReportDownloadHelper> downloadHelperProvider,
      Provider<Observable<SyncStatus>> syncStatusSubjectProvider,
      Provider<AppTools> appToolsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.syncStatusSubjectProvider = syncStatusSubjectProvider;
    this.appToolsProvider = appToolsProvider;
  }

  /**
   * Static factory mirroring the constructor's ten parameters one for one.
   */
  public static MembersInjector<DocumentDownloadProgressActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SituationReportDownloadHelper> downloadHelperProvider,
      Provider<Observable<SyncStatus>> syncStatusSubjectProvider,
      Provider<AppTools> appToolsProvider) {
    return new DocumentDownloadProgressActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, downloadHelperProvider, syncStatusSubjectProvider, appToolsProvider);
  }

  @Override
  public void injectMembers(DocumentDownloadProgressActivity instance) {
    // Base-class injection runs first so fields defined in ZalronorRoboFragmentActivity are ready
    // before subclass fields are set.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The session registry provider also fills the base class's session service, through a second
    // get() call.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The activity's three own fields follow in declaration order. No field depends on another at
    // injection time.
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectSyncStatusSubject(instance, syncStatusSubjectProvider.get());
    injectAppTools(instance, appToolsProvider.get());
  }

  /**
   * Direct assignment to the activity's package-private field. Tests in this package can call it
   * to substitute a helper.
   */
  public static void injectDownloadHelper(DocumentDownloadProgressActivity instance,
      SituationReportDownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  /**
   * Sets the observable that handleFileDownload subscribes to. Only its first emission matters
   * there.
   */
  public static void injectSyncStatusSubject(DocumentDownloadProgressActivity instance,
      Observable<SyncStatus> syncStatusSubject) {
    instance.syncStatusSubject = syncStatusSubject;
  }

  /**
   * Sets the AppTools used to check network availability before each download attempt.
   */
  public static void injectAppTools(DocumentDownloadProgressActivity instance, AppTools appTools) {
    instance.appTools = appTools;
  }
}
