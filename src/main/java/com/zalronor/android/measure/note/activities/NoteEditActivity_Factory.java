/*
 * Builds a NoteEditActivity and fills all its injected members in one step. It first calls the
 * no-argument constructor. Then it injects the ZalronorRoboFragmentActivity members through that
 * class's injector, and finally the three note-specific fields through
 * NoteEditActivity_MembersInjector. The factory holds only providers, and each get() asks every
 * provider anew, so two activities share a dependency only if its provider returns the same
 * object.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteEditActivity_Factory implements Factory<NoteEditActivity> {
  /**
   * Supplies the fragment injector that the activity's base class uses to inject its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * A single provider feeds two base-class fields, the session registry and the session service.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Passed through as the provider itself, not a fragment, so the activity gets fragments only
   * when it asks.
   */
  private final Provider<NoteEditionFragment> noteEditionFragmentProvider;

  private final Provider<DbNoteTable> dbNoteTableProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public NoteEditActivity_Factory(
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

  @Override
  public NoteEditActivity get() {
    // The constructor takes no arguments, so all dependencies arrive by field injection
    // afterwards.
    NoteEditActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // get() is called here and again for injectSessionService. The two fields hold the same object
    // only if the provider returns the same instance.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The Provider is handed over without calling get(), matching the activity's Provider-typed
    // field.
    NoteEditActivity_MembersInjector.injectNoteEditionFragment(instance, noteEditionFragmentProvider);
    NoteEditActivity_MembersInjector.injectDbNoteTable(instance, dbNoteTableProvider.get());
    NoteEditActivity_MembersInjector.injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    // The instance is returned fully injected. The base-class fields are set before the note
    // fields, in the same order as the members injector.
    return instance;
  }

  /**
   * Static entry point that wraps the ten providers without resolving any of them.
   */
  public static NoteEditActivity_Factory create(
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
    return new NoteEditActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, noteEditionFragmentProvider, dbNoteTableProvider, saveNoteFactoryProvider);
  }

  /**
   * Creates the activity through its injectable constructor, with no fields set.
   */
  public static NoteEditActivity newInstance() {
    return new NoteEditActivity();
  }
}
