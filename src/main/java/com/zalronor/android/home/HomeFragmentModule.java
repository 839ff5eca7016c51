/*
 * Declares, for Dagger's Android support, one injector for each fragment type the home activity
 * can provide. Each abstract @ContributesAndroidInjector method makes Dagger add a subcomponent
 * and a factory map entry keyed by the returned fragment class, as the HomeFragmentModule_Bind
 * modules spell out. The methods have no body, and only their return types matter.
 */
package com.zalronor.android.home;

import com.zalronor.android.content.news.NewsFragment;
import com.zalronor.android.home.facets.FacetCollectionFragment;
import com.zalronor.android.home.fragments.HomeFragment;
import com.zalronor.android.home.fragments.SurgeryHomeFragment;
import com.zalronor.android.home.fragments.SurgeryInfoProgressFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class HomeFragmentModule {

  @ContributesAndroidInjector
  abstract HomeFragment bindHomeFragment();

  @ContributesAndroidInjector
  abstract SurgeryHomeFragment bindSurgeryHomeFragment();

  @ContributesAndroidInjector
  abstract SurgeryInfoProgressFragment bindSurgeryInfoProgressFragment();

  @ContributesAndroidInjector
  abstract NewsFragment bindNewsFragment();

  @ContributesAndroidInjector
  abstract FacetCollectionFragment bindFacetCollectionFragment();
}
