/*
 * Registers a subcomponent factory under DocumentComprehensionWebviewActivity in the injector map,
 * letting dagger-android fill that activity's injected fields from the parent graph each time an
 * instance is injected.
 */
package com.zalronor.android;

import com.zalronor.android.documents.DocumentComprehensionWebviewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Without this subcomponents entry, the parent component could not create the subcomponent and the
 * factory binding would not resolve.
 */
@Module(subcomponents = ActivityModule_BindDocumentComprehensionWebviewActivity.DocumentComprehensionWebviewActivitySubcomponent.class)
public abstract class ActivityModule_BindDocumentComprehensionWebviewActivity{
    private ActivityModule_BindDocumentComprehensionWebviewActivity() {}

    @Binds
    @IntoMap
    @ClassKey(DocumentComprehensionWebviewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentComprehensionWebviewActivitySubcomponent.Factory builder);

    /**
     * It supplies no bindings itself; dependencies come from the parent component.
     */
    @Subcomponent
    public interface DocumentComprehensionWebviewActivitySubcomponent extends AndroidInjector<DocumentComprehensionWebviewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumentComprehensionWebviewActivity> {}
    }
}
