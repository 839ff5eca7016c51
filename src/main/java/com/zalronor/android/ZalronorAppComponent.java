/*
 * Declares the singleton Dagger graph that ZalronorApp builds once in onCreate and uses to inject
 * itself. Extending AndroidInjector<ZalronorApp> gives it inject(ZalronorApp), and
 * AndroidSupportInjectionModule supplies the dispatching injector maps that the app exposes to
 * activities, fragments, services, receivers and content providers.
 */
package com.zalronor.android;

import android.app.Application;

import com.zalronor.android.common.api.ApiModule;
import com.zalronor.android.common.database.ContentProviderModule;
import com.zalronor.android.common.database.DatabaseModule;
import com.zalronor.android.content.news.NewsModule;
import com.zalronor.android.m002_data_sources.ProvidersModule;
import com.zalronor.android.m006_appointments.AppointmentsModule;
import com.zalronor.android.sync.SyncModule;
import com.zalronor.android.sync.SyncServiceModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Singleton root component. Modules listed here supply every binding injected into ZalronorApp and
 * the Android components it dispatches to.
 */
@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    MainModule.class,
    HealthcarePathwayModule.class,
    DatabaseModule.class,
    ApiModule.class,
    ReactiveModule.class,
    SyncModule.class,
    NewsModule.class,
    ActivityModule.class,
    BroadcastReceiverModule.class,
    SyncServiceModule.class,
    ProvidersModule.class,
    ContentProviderModule.class,
    AppointmentsModule.class
})
/*package*/ interface ZalronorAppComponent extends AndroidInjector<ZalronorApp> {

    // Builder used from ZalronorApp.onCreate. Only application() is called there.
    @SuppressWarnings("unused")
    @Component.Builder
    interface Builder {
        @SuppressWarnings("unused") @BindsInstance Builder application(Application application);
        /**
         * These setters let a module instance be passed in explicitly; onCreate calls none of
         * them, so build() relies on Dagger creating these modules by itself.
         */
        @SuppressWarnings("unused") Builder mainModule(MainModule mainModule);
        @SuppressWarnings("unused") Builder apiModule(ApiModule apiModule);
        @SuppressWarnings("unused") Builder providersModule(ProvidersModule providersModule);
        ZalronorAppComponent build();
    }
}
