/*
 * Subcomponent that injects a MeasurePortalActivity and brings in the fragment bindings of
 * MeasurePortalActivityModule.
 */
package com.zalronor.android.measure_portal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = MeasurePortalActivityModule.class
)
public interface MeasurePortalActivitySubComponent extends AndroidInjector<MeasurePortalActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MeasurePortalActivity> {}
}
