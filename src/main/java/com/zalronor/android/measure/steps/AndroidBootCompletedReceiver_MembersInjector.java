/*
 * Fills the four injected fields of AndroidBootCompletedReceiver from Dagger providers.
 * injectMembers calls get on each provider and passes the result to the matching static inject
 * method, which assigns the package-visible field directly. The static methods can also be called
 * on their own with objects already in hand. create is a plain factory for the injector itself.
 */
package com.zalronor.android.measure.steps;

import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidBootCompletedReceiver_MembersInjector implements MembersInjector<AndroidBootCompletedReceiver> {
  /**
   * One provider per injected field, kept for the life of the injector and asked again on every
   * injectMembers call.
   */
  private final Provider<DbUserTable> userTableProvider;
  private final Provider<DbBiologyTable> biologyTableProvider;
  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;
  private final Provider<CholesterolUtils> cholesterolUtilsProvider;

  public AndroidBootCompletedReceiver_MembersInjector(Provider<DbUserTable> userTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider) {  
    this.userTableProvider = userTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.cholesterolUtilsProvider = cholesterolUtilsProvider;
  }

  public static MembersInjector<AndroidBootCompletedReceiver> create(
      Provider<DbUserTable> userTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider) {  
    return new AndroidBootCompletedReceiver_MembersInjector(userTableProvider, biologyTableProvider, bloodPressureTableProvider, cholesterolUtilsProvider);
  }

  @Override
  public void injectMembers(AndroidBootCompletedReceiver instance) {  
    // Each call asks every provider anew, so whether two receivers share table or utility objects
    // depends on how those providers are scoped.
    injectUserTable(instance, userTableProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectCholesterolUtils(instance, cholesterolUtilsProvider.get());
  }

  /**
   * A direct field write, which works only because the field is not private and this class sits in
   * the same package.
   */
  public static void injectUserTable(AndroidBootCompletedReceiver instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectBiologyTable(AndroidBootCompletedReceiver instance, DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectBloodPressureTable(AndroidBootCompletedReceiver instance, DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  public static void injectCholesterolUtils(AndroidBootCompletedReceiver instance, CholesterolUtils cholesterolUtils) {
    instance.cholesterolUtils = cholesterolUtils;
  }
}
