/*
 * Registers, through Dagger, an injector factory for StubProvider: the subcomponent's factory is
 * bound into the map of injector factories under the StubProvider class key, so injecting a
 * StubProvider looks up this subcomponent to fill its members.
 */
package com.zalronor.android.common.database;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ContentProviderModule_ProvidesStubProvider.StubProviderSubcomponent.class)
public abstract class ContentProviderModule_ProvidesStubProvider {
    private ContentProviderModule_ProvidesStubProvider() {
    }

    @Binds
    @IntoMap
    @ClassKey(StubProvider.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StubProviderSubcomponent.Factory builder);

    @Subcomponent
    public interface StubProviderSubcomponent extends AndroidInjector<StubProvider> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StubProvider> {
        }
    }
}
