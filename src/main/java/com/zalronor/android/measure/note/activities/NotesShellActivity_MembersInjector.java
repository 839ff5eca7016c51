/*
 * Fills the injected members of an already existing NotesShellActivity with the same steps
 * NotesShellActivity_Factory.get() runs after it constructs one. injectMembers first sets the
 * members declared in ZalronorRoboFragmentActivity through that class's static injectors, then the
 * activity's own notesListFragmentProvider and saveNoteFactory. The two static helpers at the end
 * are the single place those two fields are written, and the factory calls them too, so changing
 * how either field is set means changing it here.
 */
package com.zalronor.android.measure.note.activities;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.fragments.NotesListFragment;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, the path used when the activity has been constructed
 * elsewhere and only its fields need filling.
 */
public final class NotesShellActivity_MembersInjector
    implements MembersInjector<NotesShellActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Read twice per injection, once for the session registry and once for the session service, each
   * through its own get() call.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a Provider and assigned as is, so the activity decides when to create
   * NotesListFragment instances.
   */
  private final Provider<NotesListFragment> notesListFragmentProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  public NotesShellActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<NotesListFragment> notesListFragmentProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.notesListFragmentProvider = notesListFragmentProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
  }

  /**
   * Static counterpart to the constructor; the argument order must match the fields.
   */
  public static MembersInjector<NotesShellActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<NotesListFragment> notesListFragmentProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    return new NotesShellActivity_MembersInjector(
        fragmentInjectorProvider,
        sessionRegistryAndSessionServiceProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider,
        notesListFragmentProvider,
        saveNoteFactoryProvider);
  }

  /**
   * Sets the eight inherited members first, then the two NotesShellActivity members; calling it
   * twice on one activity repeats every assignment and calls the providers again.
   */
  @Override
  public void injectMembers(NotesShellActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The provider is handed over uncalled, unlike every other call in this method, which passes a
    // get() result.
    injectNotesListFragmentProvider(instance, notesListFragmentProvider);
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
  }

  /**
   * Public and static so NotesShellActivity_Factory.get() reuses the same assignment; it writes
   * the activity field directly, so that field must stay visible to this package or this line
   * stops compiling.
   */
  public static void injectNotesListFragmentProvider(
      NotesShellActivity instance, Provider<NotesListFragment> notesListFragmentProvider) {
    instance.notesListFragmentProvider = notesListFragmentProvider;
  }

  /**
   * Same shape as the helper above; a null saveNoteFactory would be stored as is, since nothing
   * here checks it.
   */
  public static void injectSaveNoteFactory(
      NotesShellActivity instance, SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }
}
