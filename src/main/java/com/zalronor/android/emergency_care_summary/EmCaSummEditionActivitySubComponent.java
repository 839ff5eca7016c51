package com.zalronor.android.emergency_care_summary;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link EmCaSummEditionActivity} sub-component.
 */
@Subcomponent(modules = EmCaSummEditionActivityModule.class)
public interface EmCaSummEditionActivitySubComponent extends AndroidInjector<EmCaSummEditionActivity>
{

  /**
   * {@link EmCaSummEditionActivity} sub-component factory.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EmCaSummEditionActivity> {}
}
