package com.zalronor.android.user_account;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module binding the injector factory of {@link UserAccountViewFragment}.
 */
@dagger.Module(subcomponents = UserAccountViewActivityModule_BindUserAccountViewFragment
        .UserAccountViewFragmentSubcomponent.class)
public abstract class UserAccountViewActivityModule_BindUserAccountViewFragment {

    /**
     * The class only carries Dagger declarations, so it is never instantiated. The fragment
     * subcomponent's injector factory is contributed to the map keyed by
     * UserAccountViewFragment.class, which the dispatching injector looks up when the fragment is
     * injected.
     */
    private UserAccountViewActivityModule_BindUserAccountViewFragment() {
        // Not instantiable.
    }

    /**
     * Bind the sub-component factory.
     *
     * @param factory The AndroidInjector Factory.
     * @return The bound injector factory.
     */
    @Binds
    @IntoMap
    @ClassKey(UserAccountViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserAccountViewFragmentSubcomponent.Factory factory);

    /**
     * The Sub Component injector.
     */
    @Subcomponent
    public interface UserAccountViewFragmentSubcomponent extends AndroidInjector<UserAccountViewFragment> {
        /**
         * The Sub Component factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserAccountViewFragment> {
        }
    }
}
