/*
 * One subcomponent is built per CguShellActivity via its Factory; installing
 * CguShellActivityModule makes CGUFragment injectors its children.
 */
package com.zalronor.android.home;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CguShellActivityModule.class})
public interface CguShellActivitySubComponent extends AndroidInjector<CguShellActivity> {
	
	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<CguShellActivity> {
	}



}
