/*
 * Builds a fully injected NotesShellActivity on request: get() constructs the activity with its
 * no-argument constructor, then sets the members inherited from ZalronorRoboFragmentActivity
 * through that class's static injectors, and last the activity's own two members through
 * NotesShellActivity_MembersInjector. The nine providers are fixed once, by the constructor or
 * create(), and each get() asks them again, so the factory keeps no other state between calls.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can hand out NotesShellActivity instances; the only
 * state it keeps is the providers passed in.
 */
public final class NotesShellActivity_Factory implements Factory<NotesShellActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Feeds two members: get() calls it once for the session registry and again for the session
   * service, so each member receives what that separate call returns.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept and passed on as a Provider rather than an instance, so the activity itself can request
   * NotesListFragment objects when it needs them.
   */
  private final Provider<NotesListFragment> notesListFragmentProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  public NotesShellActivity_Factory(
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
   * Inherited members are set before the activity's own, in the same order as
   * NotesShellActivity_MembersInjector.injectMembers; every provider is called on each get(),
   * except notesListFragmentProvider, which is handed over uncalled.
   */
  @Override
  public NotesShellActivity get() {
    NotesShellActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider object, not provider.get(), so no fragment is built while the activity
    // is being injected.
    NotesShellActivity_MembersInjector.injectNotesListFragmentProvider(instance, notesListFragmentProvider);
    NotesShellActivity_MembersInjector.injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor; arguments must come in the same order as
   * the fields they fill.
   */
  public static NotesShellActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<NotesListFragment> notesListFragmentProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    return new NotesShellActivity_Factory(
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
   * Plain construction with nothing injected; a caller using only this gets an activity whose
   * injected fields are still unset.
   */
  public static NotesShellActivity newInstance() {
    return new NotesShellActivity();
  }
}
