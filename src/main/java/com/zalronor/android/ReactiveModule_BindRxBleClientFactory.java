/*
 * Builds the RxBleClient binding. Each get() asks the context provider for a Context, passes it to
 * ReactiveModule.bindRxBleClient, and rejects a null result.
 */
package com.zalronor.android;

import android.content.Context;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReactiveModule_BindRxBleClientFactory implements Factory<RxBleClient> {
    private final ReactiveModule module;

    private final Provider<Context> contextProvider;

    public ReactiveModule_BindRxBleClientFactory(
            ReactiveModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RxBleClient get() {
        // The Context is fetched at each get() rather than in the constructor. The factory itself
        // keeps no client, so every call here runs the module method again.
        return bindRxBleClient(module, contextProvider.get());
    }

    public static ReactiveModule_BindRxBleClientFactory create(
            ReactiveModule module, Provider<Context> contextProvider) {
        return new ReactiveModule_BindRxBleClientFactory(module, contextProvider);
    }

    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null. The static form lets callers skip creating a factory object.
    public static RxBleClient bindRxBleClient(ReactiveModule instance, Context context) {
        return Preconditions.checkNotNull(
                instance.bindRxBleClient(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
