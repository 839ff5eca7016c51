/*
 * Declares that CGUFragment instances can be injected through this activity's subcomponent.
 */
package com.zalronor.android.home;

import com.zalronor.android.home.cgu.CGUFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CguShellActivityModule {

	@ContributesAndroidInjector
	abstract CGUFragment bindCGUFragment();
}
