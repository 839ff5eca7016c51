/*
 * Provides member injection for DocumentDownloadProgressActivity by adding its subcomponent
 * factory, keyed by the activity class, to the map that dispatching injection consults.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.preparation.DocumentDownloadProgressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindDocumentDownloadProgressActivity.DocumentDownloadProgressActivitySubcomponent.class)
public abstract class ActivityModule_BindDocumentDownloadProgressActivity {
    /**
     * Dagger needs no module instance because every method is abstract.
     */
    private ActivityModule_BindDocumentDownloadProgressActivity() {}

    @Binds
    @IntoMap
    @ClassKey(DocumentDownloadProgressActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentDownloadProgressActivitySubcomponent.Factory builder);

    /**
     * The factory builds one subcomponent for each instance it injects; that subcomponent has no
     * modules of its own.
     */
    @Subcomponent
    public interface DocumentDownloadProgressActivitySubcomponent extends AndroidInjector<DocumentDownloadProgressActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumentDownloadProgressActivity> {}
    }
}
