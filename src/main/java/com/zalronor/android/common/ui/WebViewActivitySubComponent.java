/*
 * Dagger subcomponent that injects a WebViewActivity through its nested Factory, using only the
 * empty WebViewActivityModule.
 */
package com.zalronor.android.common.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = { WebViewActivityModule.class })
public interface WebViewActivitySubComponent extends AndroidInjector<WebViewActivity> {

  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<WebViewActivity>{

  }

}
