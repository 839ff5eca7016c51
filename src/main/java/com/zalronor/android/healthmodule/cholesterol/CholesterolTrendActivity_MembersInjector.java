/*
 * Fills the injectable fields of a CholesterolTrendActivity that was constructed elsewhere. The
 * constructor or create() captures eleven providers, and each injectMembers call asks them for
 * values. Eight values go through ZalronorRoboFragmentActivity_MembersInjector's static setters
 * and four through this class's own static setters. Those same four setters are called by
 * CholesterolTrendActivity_Factory.get(), so the factory and this injector write the same fields
 * in the same order. The session provider is read twice, once for the session registry and once
 * for the session service.
 */
package com.zalronor.android.healthmodule.cholesterol;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CholesterolTrendActivity_MembersInjector implements MembersInjector<CholesterolTrendActivity>{

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by two injections, the session registry and the session service, each of which calls
   * get() separately. The fields get one shared object only when the binding behind the provider
   * returns the same instance each time.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

  /**
   * Only stores the providers; none is called and none is checked until injectMembers runs. A null
   * argument fails there with a NullPointerException rather than here.
   */
  public CholesterolTrendActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbBiologyTable> biologyTableProvider, Provider<DbBloodPressureTable> bloodPressureTableProvider, Provider<DbWeightTable> weightTableProvider, Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.saveNoteFactoryProvider = saveNoteFactoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. Arguments are matched to fields purely
   * by position, so the order must stay identical to the constructor's.
   */
  public static MembersInjector<CholesterolTrendActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbBiologyTable> biologyTableProvider, Provider<DbBloodPressureTable> bloodPressureTableProvider, Provider<DbWeightTable> weightTableProvider, Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider) {
    return new CholesterolTrendActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, biologyTableProvider, bloodPressureTableProvider, weightTableProvider, saveNoteFactoryProvider);
  }

  @Override
  public void injectMembers(CholesterolTrendActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is a second get() on the same provider used two lines above. Whether registry and
    // service end up identical depends on how that provider is bound.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The activity's own fields are filled after the eight set through
    // ZalronorRoboFragmentActivity_MembersInjector. Since each setter only assigns, this order
    // changes nothing unless a provider's get() has side effects.
    injectBiologyTable(instance, biologyTableProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
    injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
  }

  /**
   * Writes the field directly, so biologyTable must stay non-private and visible from this
   * package. Making it private or renaming it breaks this class and the factory. There is no null
   * check, so a null argument leaves the field null.
   */
  public static void injectBiologyTable(CholesterolTrendActivity instance, DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  /**
   * Direct write, no null check. bloodPressureTable must stay accessible from this package for the
   * assignment to compile.
   */
  public static void injectBloodPressureTable(CholesterolTrendActivity instance, DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  /**
   * Direct write, no null check. weightTable must stay accessible from this package for the
   * assignment to compile.
   */
  public static void injectWeightTable(CholesterolTrendActivity instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  /**
   * Stores the note-saving factory as given. Like the other setters, it requires saveNoteFactory
   * to stay non-private and does not check the argument for null.
   */
  public static void injectSaveNoteFactory(CholesterolTrendActivity instance, SaveNoteDataToDB.Factory saveNoteFactory) {
    instance.saveNoteFactory = saveNoteFactory;
  }
}
