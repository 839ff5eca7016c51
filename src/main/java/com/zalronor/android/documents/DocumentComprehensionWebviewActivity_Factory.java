/*
 * Dagger factory that builds a DocumentComprehensionWebviewActivity with all its injected fields
 * filled. get() constructs the activity through newInstance, sets the eight inherited fields
 * through ZalronorRoboFragmentActivity_MembersInjector, then the two table fields through
 * DocumentComprehensionWebviewActivity_MembersInjector. Each get() calls every provider again, so
 * whether instances are shared depends on the providers' scopes. One provider supplies both the
 * session registry and the session service.
 */
package com.zalronor.android.documents;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentComprehensionWebviewActivity_Factory implements Factory<DocumentComprehensionWebviewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  // Used twice in get(), once for the session registry and once for the session service.
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  // Supplies the document-read table used to look up and store comprehension answers.
  private final Provider<DbDocumentReadTable> dbDocumentReadTableProvider;

  // Supplies the table into which sync log entries for answers are written.
  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  // Only stores the providers; none of them is called until get().
  public DocumentComprehensionWebviewActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbDocumentReadTableProvider = dbDocumentReadTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  // Fields are filled right after construction and before the instance is returned, inherited ones
  // first and the class's own two last.
  @Override
  public DocumentComprehensionWebviewActivity get() {
    DocumentComprehensionWebviewActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second get() on the shared provider; the result becomes the session service.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // These two static injectors set the activity's own fields, which is why those fields are
    // visible from outside the activity.
    DocumentComprehensionWebviewActivity_MembersInjector.injectDbDocumentReadTable(instance, dbDocumentReadTableProvider.get());
    DocumentComprehensionWebviewActivity_MembersInjector.injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    return instance;
  }

  // Static entry point equivalent to the constructor, taking the same nine providers in the same
  // order.
  public static DocumentComprehensionWebviewActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    return new DocumentComprehensionWebviewActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, dbDocumentReadTableProvider, syncLogItemTableProvider);
  }

  // Calls the no-argument constructor only, so the returned activity has no injected fields until
  // its injectors run.
  public static DocumentComprehensionWebviewActivity newInstance(
      ) {
    return new DocumentComprehensionWebviewActivity();
  }
}
