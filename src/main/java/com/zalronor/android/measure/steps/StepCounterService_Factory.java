/*
 * Builds injected StepCounterService instances for Dagger. get creates a new service with the
 * no-argument constructor and then sets its five fields through the static methods of
 * StepCounterService_MembersInjector. Each get call pulls one object from each stored provider.
 * newInstance skips that injection and returns a bare service whose fields are still null until
 * something sets them.
 */
package com.zalronor.android.measure.steps;

import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepCounterService_Factory implements Factory<StepCounterService> {
  /**
   * One provider per service field, in the same order as the constructor and create parameters.
   */
  private final Provider<StepsRepository> stepsRepositoryProvider;
  private final Provider<DbStepsTable> dbStepsTableProvider;
  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;
  private final Provider<DbUserTable> dbUserTableProvider;
  private final Provider<DbWeightTable> dbWeightTableProvider;

  public StepCounterService_Factory(Provider<StepsRepository> stepsRepositoryProvider,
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

  @Override
  public StepCounterService get() {  
    // A fresh service on every call; the factory keeps no instance between calls.
    StepCounterService instance = new StepCounterService();
    StepCounterService_MembersInjector.injectStepsRepository(instance, stepsRepositoryProvider.get());
    StepCounterService_MembersInjector.injectDbStepsTable(instance, dbStepsTableProvider.get());
    StepCounterService_MembersInjector.injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    StepCounterService_MembersInjector.injectDbUserTable(instance, dbUserTableProvider.get());
    StepCounterService_MembersInjector.injectDbWeightTable(instance, dbWeightTableProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order as the fields.
   */
  public static StepCounterService_Factory create(
      Provider<StepsRepository> stepsRepositoryProvider,
      Provider<DbStepsTable> dbStepsTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbUserTable> dbUserTableProvider,
      Provider<DbWeightTable> dbWeightTableProvider) {  
    return new StepCounterService_Factory(stepsRepositoryProvider, dbStepsTableProvider, syncLogItemTableProvider, dbUserTableProvider, dbWeightTableProvider);
  }

  public static StepCounterService newInstance() {  
    return new StepCounterService();
  }
}
