/*
 * Binds SyncService's subcomponent factory into the class-keyed injector map, so injecting a
 * SyncService finds the injector that sets syncAdapter.
 */
package com.zalronor.android.sync;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SyncServiceModule_ContributeSyncService.SyncServiceSubcomponent.class)
public abstract class SyncServiceModule_ContributeSyncService {
  private SyncServiceModule_ContributeSyncService() {}

  /**
   * The key must match the service's class exactly, because lookup uses the runtime class of the
   * instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SyncService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyncServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface SyncServiceSubcomponent extends AndroidInjector<SyncService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncService> {}
  }
}
