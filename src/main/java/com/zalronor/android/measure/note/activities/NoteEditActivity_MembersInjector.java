/*
 * Fills the injected fields of an existing NoteEditActivity, for example one the platform has
 * created. injectMembers first delegates the eight base-class fields to
 * ZalronorRoboFragmentActivity_MembersInjector. It then sets the Provider of NoteEditionFragment, the
 * note table and the save-task factory through the static inject methods. NoteEditActivity_Factory
 * calls those same static methods. The fields are package-private, which is why these setters live
 * in the activity's package and can assign them directly.
 */
package com.zalronor.android.measure.note.activities;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.fragments.NoteEditionFragment;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NoteEditActivity_MembersInjector implements MembersInjector<NoteEditActivity> {
  /**
   * Each field holds the provider, so every injectMembers call asks for its dependencies anew.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by the session registry and the session service, which are filled from two separate
   * get() calls.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a Provider and stored as-is, because the activity's field is itself a Provider.
   */
  private final Provider<NoteEditionFragment> noteEditionFragmentProvider;

  private final Provider<DbNoteTable> dbNoteTableProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  /**
   * Stores the providers without calling them, so building the injector triggers no dependency
   * lookups.
   */
  public NoteEditActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<NoteEditionFragment> noteEditionFragmentProvider,
      Provider<DbNoteTable> dbNoteTableProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.noteEditionFragmentProvider = noteEditionFragmentProvider;
    this.dbNoteTableProvider = dbNoteTableProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, so callers only use injectMembers.
   */
  public static MembersInjector<NoteEditActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<NoteEditionFragment> noteEditionFragmentProvider,
      Provider<DbNoteTable> dbNoteTableProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    return new NoteEditActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, noteEditionFragmentProvider, dbNoteTableProvider, saveNoteFactoryProvider);
  }

  @Override
  public void injectMembers(NoteEditActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the same provider as injectSessionRegistry.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // No get() here; the activity calls get() itself when it builds the edition fragment.
    injectNoteEditionFragment(instance, noteEditionFragmentProvider);
    injectDbNoteTable(instance, dbNoteTableProvider.get());
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
  }

  /**
   * Static, so NoteEditActivity_Factory can set the same field on an instance it has just built.
   */
  public static void injectNoteEditionFragment(NoteEditActivity instance,
      Provider<NoteEditionFragment> noteEditionFragment) {
    instance.noteEditionFragment = noteEditionFragment;
  }

  /**
   * Assigns the table that loadNote reads the note from.
   */
  public static void injectDbNoteTable(NoteEditActivity instance, DbNoteTable dbNoteTable) {
    instance.dbNoteTable = dbNoteTable;
  }

  /**
   * Assigns the factory that save uses to build a SaveNoteDataToDB task for each update or delete.
   */
  public static void injectSaveNoteFactory(NoteEditActivity instance,
      SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }
}
