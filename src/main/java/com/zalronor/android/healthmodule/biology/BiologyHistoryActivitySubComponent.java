/*
 * Subcomponent that injects BiologyHistoryActivity; including BiologyHistoryActivityModule lets
 * its graph inject the history list fragment too.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
    BiologyHistoryActivityModule.class
})
public interface BiologyHistoryActivitySubComponent extends AndroidInjector<BiologyHistoryActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<BiologyHistoryActivity> {
  }
}
