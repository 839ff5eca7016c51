/*
 * Registers the injector for FacetCollectionFragment. A subcomponent is declared, and its factory
 * is bound into the multibound map of AndroidInjector factories under the FacetCollectionFragment
 * class key.
 */
package com.zalronor.android.home;

import com.zalronor.android.home.facets.FacetCollectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeFragmentModule_BindFacetCollectionFragment.FacetCollectionFragmentSubcomponent.class
)
public abstract class HomeFragmentModule_BindFacetCollectionFragment {
  /**
   * The module holds only abstract declarations, so it is never instantiated.
   */
  private HomeFragmentModule_BindFacetCollectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FacetCollectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FacetCollectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FacetCollectionFragmentSubcomponent extends AndroidInjector<FacetCollectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FacetCollectionFragment> {}
  }
}
