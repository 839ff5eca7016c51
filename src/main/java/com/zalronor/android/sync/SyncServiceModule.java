/*
 * Asks Dagger for an injector for each of the two services, so SyncService and StepCounterService
 * receive their injected fields.
 */
package com.zalronor.android.sync;

import com.zalronor.android.measure.steps.StepCounterService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class SyncServiceModule {

    @ContributesAndroidInjector
    abstract SyncService contributeSyncService();

    @ContributesAndroidInjector
    abstract StepCounterService bindStepCounterService();

}
