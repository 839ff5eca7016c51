/*
 * Registers the NewsFragment injector by declaring its subcomponent and putting the subcomponent
 * factory into the AndroidInjector factory map under the NewsFragment class key.
 */
package com.zalronor.android.home;

import com.zalronor.android.content.news.NewsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeFragmentModule_BindNewsFragment.NewsFragmentSubcomponent.class
)
public abstract class HomeFragmentModule_BindNewsFragment {
  private HomeFragmentModule_BindNewsFragment() {}

  /**
   * Exactly one entry may use this key in the map, so a second module binding NewsFragment.class
   * would clash with this one.
   */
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
