/*
 * Injects the five dependencies of StepCounterService: the steps repository and the steps,
 * sync-log, user and weight tables. injectMembers reads each stored provider once, in declaration
 * order, and hands the value to a static setter that assigns the service's package-visible field.
 * StepCounterService_Factory calls the same static setters directly after constructing a service.
 * So the injector and the factory set the same fields in the same way.
 */
package com.zalronor.android.measure.steps;

import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepCounterService_MembersInjector implements MembersInjector<StepCounterService> {
  /**
   * Providers are held for the injector's life, and every injectMembers call asks each one again
   * for an object.
   */
  private final Provider<StepsRepository> stepsRepositoryProvider;
  private final Provider<DbStepsTable> dbStepsTableProvider;
  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;
  private final Provider<DbUserTable> dbUserTableProvider;
  private final Provider<DbWeightTable> dbWeightTableProvider;

  public StepCounterService_MembersInjector(Provider<StepsRepository> stepsRepositoryProvider,
      Provider<DbStepsTable> dbStepsTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbUserTable> dbUserTableProvider,
      Provider<DbWeightTable> dbWeightTableProvider) {  
    this.stepsRepositoryProvider = stepsRepositoryProvider;
    this.dbStepsTableProvider = dbStepsTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.dbUserTableProvider = dbUserTableProvider;
    this.dbWeightTableProvider = dbWeightTableProvider;
  }

  public static MembersInjector<StepCounterService> create(
      Provider<StepsRepository> stepsRepositoryProvider,
      Provider<DbStepsTable> dbStepsTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbUserTable> dbUserTableProvider,
      Provider<DbWeightTable> dbWeightTableProvider) {  
    return new StepCounterService_MembersInjector(stepsRepositoryProvider, dbStepsTableProvider, syncLogItemTableProvider, dbUserTableProvider, dbWeightTableProvider);
  }

  @Override
  public void injectMembers(StepCounterService instance) {  
    // The five assignments do not depend on one another; this order matches the one in
    // StepCounterService_Factory.get.
    injectStepsRepository(instance, stepsRepositoryProvider.get());
    injectDbStepsTable(instance, dbStepsTableProvider.get());
    injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    injectDbUserTable(instance, dbUserTableProvider.get());
    injectDbWeightTable(instance, dbWeightTableProvider.get());
  }

  /**
   * Writes the field directly. Renaming the field in StepCounterService or making it private
   * breaks this setter and the factory that calls it.
   */
  public static void injectStepsRepository(StepCounterService instance,
      StepsRepository stepsRepository) {
    instance.stepsRepository = stepsRepository;
  }

  public static void injectDbStepsTable(StepCounterService instance, DbStepsTable dbStepsTable) {
    instance.dbStepsTable = dbStepsTable;
  }

  public static void injectSyncLogItemTable(StepCounterService instance,
      DbSyncLogItemTable syncLogItemTable) {
    instance.syncLogItemTable = syncLogItemTable;
  }

  public static void injectDbUserTable(StepCounterService instance, DbUserTable dbUserTable) {
    instance.dbUserTable = dbUserTable;
  }

  public static void injectDbWeightTable(StepCounterService instance, DbWeightTable dbWeightTable) {
    instance.dbWeightTable = dbWeightTable;
  }
}
