/*
 * Declares a Dagger module that contributes no bindings.
 */
package com.zalronor.android.sync;

@dagger.Module
public abstract class SyncModule {
}
