/*
 * Registers a per-fragment subcomponent factory in the map keyed by NewsFragment's class, which is
 * how a dispatching injector finds the injector for a NewsFragment instance. The private
 * constructor prevents instantiation.
 */
package com.zalronor.android.content.news;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NewsShellActivityModule_BindNewsFragment.NewsFragmentSubcomponent.class)
public abstract class NewsShellActivityModule_BindNewsFragment {
  private NewsShellActivityModule_BindNewsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsFragment> {}
  }
}
