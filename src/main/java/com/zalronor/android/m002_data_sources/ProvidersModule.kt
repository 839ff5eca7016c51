/*
 * Dagger module that supplies a ProviderService factory built from the app's API routes.
 */
package com.zalronor.android.m002_data_sources

import com.zalronor.android.tools.ZalronorNetUtils
import dagger.Module
import dagger.Provides

@Module
open class ProvidersModule() {
    @Provides
    open fun providesProviderService(): ProviderService.Factory = ProviderService.Factory(ZalronorNetUtils.getApiRoutes())
}
