/*
 * Puts the factory of a ChangePasswordFragment subcomponent into the multibound map keyed by
 * ChangePasswordFragment.class. A DispatchingAndroidInjector picks from that map the factory
 * matching a fragment's class. The subcomponent installs no modules of its own.
 */
package com.zalronor.android.user_account;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChangePasswordActivityModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class ChangePasswordActivityModule_BindChangePasswordFragment {
	private ChangePasswordActivityModule_BindChangePasswordFragment() {}

	@Binds
	@IntoMap
	@ClassKey(ChangePasswordFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

	@Subcomponent()
	public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
	}
}
