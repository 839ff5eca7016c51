/*
 * Supplies a DbUserTable to Dagger's object graph by passing a DatabaseHelper and a
 * PublishSubject<UserData> to DatabaseModule.userTable, with both taken from injected providers.
 * get() pulls both values when it is called and hands them to the static userTable, which throws a
 * NullPointerException if the module returns null. This factory passes the subject on unchanged;
 * what it is used for is decided by the module and by DbUserTable.
 */
package com.zalronor.android.common.database;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

@SuppressWarnings("deprecation")
public final class DatabaseModule_UserTableFactory implements Factory<DbUserTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Provides the subject passed into the table; whether each get() receives the same subject
   * depends on how the provider is scoped.
   */
  private final Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider;

  public DatabaseModule_UserTableFactory(
      DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
  }

  @Override
  public DbUserTable get() {
    // Both providers are queried and the module is called again on every get(), because this
    // factory keeps no table.
    return userTable(
        module, databaseHelperProvider.get(), protectedFeaturesUpdatesProvider.get());
  }

  public static DatabaseModule_UserTableFactory create(
      DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider) {
    return new DatabaseModule_UserTableFactory(
        module, databaseHelperProvider, protectedFeaturesUpdatesProvider);
  }

  /**
   * Static so the table can be built without creating a factory, while keeping the same null check
   * as get().
   */
  public static DbUserTable userTable(
      DatabaseModule instance,
      DatabaseHelper databaseHelper,
      PublishSubject<UserData> protectedFeaturesUpdates) {
    return Preconditions.checkNotNull(
        instance.userTable(databaseHelper, protectedFeaturesUpdates),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
