/*
 * Registers StubProvider for Dagger Android injection through a generated subcomponent.
 */
package com.zalronor.android.common.database

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ContentProviderModule {
    @ContributesAndroidInjector abstract fun providesStubProvider(): StubProvider
}
