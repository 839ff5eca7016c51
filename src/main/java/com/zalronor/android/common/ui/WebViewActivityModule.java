/*
 * Empty Dagger module listed by WebViewActivitySubComponent; it adds no bindings.
 */
package com.zalronor.android.common.ui;

import dagger.Module;

@Module public abstract class WebViewActivityModule {
}
