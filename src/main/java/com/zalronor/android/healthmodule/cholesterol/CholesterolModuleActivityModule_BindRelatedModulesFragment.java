/*
 * Registers the related-modules fragment for Android injection. The nested subcomponent injects
 * one RelatedModulesFragment, and its factory is bound into the injector-factory map under that
 * class key, so a lookup for such a fragment finds this injector. The private constructor prevents
 * instantiation of the module.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.healthmodule.RelatedModulesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CholesterolModuleActivityModule_BindRelatedModulesFragment.RelatedModulesFragmentSubcomponent.class)
public abstract class CholesterolModuleActivityModule_BindRelatedModulesFragment {
  private CholesterolModuleActivityModule_BindRelatedModulesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RelatedModulesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RelatedModulesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RelatedModulesFragmentSubcomponent
      extends AndroidInjector<RelatedModulesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RelatedModulesFragment> {}
  }
}
