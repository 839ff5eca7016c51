/*
 * Registers an injector factory for StepCounterService in the class-keyed map that dagger.android
 * searches to find the injector for a given class.
 */
package com.zalronor.android.sync;

import com.zalronor.android.measure.steps.StepCounterService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SyncServiceModule_BindStepCounterService.StepCounterServiceSubcomponent.class)
public abstract class SyncServiceModule_BindStepCounterService {
  /**
   * Stops the module from being instantiated, since it holds only abstract bindings.
   */
  private SyncServiceModule_BindStepCounterService() {}

  @Binds
  @IntoMap
  @ClassKey(StepCounterService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StepCounterServiceSubcomponent.Factory builder);

  /**
   * Subcomponent whose factory builds the injector that fills StepCounterService's fields.
   */
  @Subcomponent
  public interface StepCounterServiceSubcomponent extends AndroidInjector<StepCounterService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StepCounterService> {}
  }
}
