/*
 * Contributes an AndroidInjector for CholesterolEditionFragment to whatever subcomponent includes
 * this module.
 */
package com.zalronor.android.healthmodule.cholesterol;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CholesterolEditionActivityModule {
  @ContributesAndroidInjector
  abstract CholesterolEditionFragment bindCholesterolEditionActivity();
}
