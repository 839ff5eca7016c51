/*
 * Injects the cholesterol module activity's dependencies. The static factory wraps twelve
 * providers into an injector, and injectMembers pulls a value from each provider and writes it
 * into the activity. Base-activity members are filled first through the base activity's injector
 * helpers. The activity's own fields follow, set through the static inject methods below, which
 * can also be called on their own. The providers are kept for the injector's lifetime and queried
 * on every injectMembers call, so each call may yield new instances, depending on how each
 * provider is bound.
 */
package com.zalronor.android.healthmodule.cholesterol;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CholesterolModuleActivity_MembersInjector implements MembersInjector<CholesterolModuleActivity> {
  /**
   * Each dependency is held as a provider rather than a value, so every injection asks for its own
   * instance.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two base-class members, the session registry and the session service,
   * through two separate get() calls.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<CholesterolUtils> cholesterolUtilsProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  /**
   * Unlike the others, this provider is handed to the activity itself, so fragments are obtained
   * when the activity asks for them, not at injection time.
   */
  private final Provider<FilteredNoteListFragment> filteredNoteListFragmentProvider;

  /**
   * No argument is checked for null, so a null provider only fails when injectMembers calls get()
   * on it.
   */
  public CholesterolModuleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider,
      Provider<FilteredNoteListFragment> filteredNoteListFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.cholesterolUtilsProvider = cholesterolUtilsProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
    this.filteredNoteListFragmentProvider = filteredNoteListFragmentProvider;
  }

  /**
   * Only forwards to the constructor; its parameter order mirrors the constructor's.
   */
  public static MembersInjector<CholesterolModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider,
      Provider<FilteredNoteListFragment> filteredNoteListFragmentProvider) {
    return new CholesterolModuleActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, biologyTableProvider, bloodPressureTableProvider, cholesterolUtilsProvider, saveNoteFactoryProvider, filteredNoteListFragmentProvider);
  }

  @Override
  public void injectMembers(CholesterolModuleActivity instance) {
    // Base-class members come first, in the order the base injector lists them, and the
    // activity-specific fields are set afterwards.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is a second get() on the registry provider, so the session service gets the same object
    // as the registry only if that provider's binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The user table is fetched again here for the activity's own field, with a get() separate
    // from the one used for the base member above.
    injectUserTable(instance, userTableProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectCholesterolUtils(instance, cholesterolUtilsProvider.get());
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
    // The provider itself is stored, not a value, so no fragment is created during injection.
    injectFilteredNoteListFragmentProvider(instance, filteredNoteListFragmentProvider);
  }

  /**
   * Each static inject method writes one field directly, with no null check, and can set that
   * field alone outside injectMembers.
   */
  public static void injectUserTable(CholesterolModuleActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectBiologyTable(CholesterolModuleActivity instance,
      DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectBloodPressureTable(CholesterolModuleActivity instance,
      DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  public static void injectCholesterolUtils(CholesterolModuleActivity instance,
      CholesterolUtils cholesterolUtils) {
    instance.cholesterolUtils = cholesterolUtils;
  }

  public static void injectSaveNoteFactory(CholesterolModuleActivity instance,
      SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }

  /**
   * Stores the provider itself; each get() the activity later makes on it yields a fragment
   * according to the provider's binding.
   */
  public static void injectFilteredNoteListFragmentProvider(CholesterolModuleActivity instance,
      Provider<FilteredNoteListFragment> filteredNoteListFragmentProvider) {
    instance.filteredNoteListFragmentProvider = filteredNoteListFragmentProvider;
  }
}
