/*
 * Builds an OnEndSurgeryServiceContractTypeRemover by passing an Android Context, a
 * UserSessionRegistry, an Observer of UserData, a DbUserTable and a DbConnectedObjectTable to
 * ReactiveModule.providesSurgeryContactRemover. The factory holds Providers, not values, so each
 * dependency is resolved only when get is called. The result is null-checked before it is
 * returned. Each get resolves all five Providers again and calls the module again.
 */
package com.zalronor.android;

import android.content.Context;

import com.zalronor.android.access.OnEndSurgeryServiceContractTypeRemover;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observer;

public final class ReactiveModule_ProvidesSurgeryContactRemoverFactory implements Factory<OnEndSurgeryServiceContractTypeRemover> {
    /**
     * The Provider fields are declared alphabetically, but the constructor and create take them in
     * a different order, so keep the argument order when editing.
     */
    private final Provider<Context> contextProvider;
    private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;
    private final ReactiveModule module;
    private final Provider<UserSessionRegistry> sessionRegistryProvider;
    private final Provider<DbUserTable> userTableProvider;
    /**
     * Passed to the module as the updater parameter; any binding with this exact
     * Observer-of-UserData type can satisfy it.
     */
    private final Provider<Observer<UserData>> userUpdaterProvider;

    /**
     * Only stores references; no Provider is called here, so a dependency that fails to build
     * fails at get, not at construction.
     */
    public ReactiveModule_ProvidesSurgeryContactRemoverFactory(ReactiveModule module, Provider<Context> contextProvider, Provider<UserSessionRegistry> sessionRegistryProvider, Provider<Observer<UserData>> userUpdaterProvider, Provider<DbUserTable> userTableProvider, Provider<DbConnectedObjectTable> connectedObjectTableProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionRegistryProvider = sessionRegistryProvider;
        this.userUpdaterProvider = userUpdaterProvider;
        this.userTableProvider = userTableProvider;
        this.connectedObjectTableProvider = connectedObjectTableProvider;
    }

    @Override
    public OnEndSurgeryServiceContractTypeRemover get() {
        // Java evaluates arguments left to right, so the Providers are asked for context, session
        // registry, updater, user table, then connected object table. If one throws, the later
        // ones are never asked and the module is not called.
        return providesSurgeryContactRemover(this.module, this.contextProvider.get(), this.sessionRegistryProvider.get(), this.userUpdaterProvider.get(), this.userTableProvider.get(), this.connectedObjectTableProvider.get());
    }

    public static ReactiveModule_ProvidesSurgeryContactRemoverFactory create(ReactiveModule module, Provider<Context> contextProvider, Provider<UserSessionRegistry> sessionRegistryProvider, Provider<Observer<UserData>> userUpdaterProvider, Provider<DbUserTable> userTableProvider, Provider<DbConnectedObjectTable> connectedObjectTableProvider) {
        // Parameters go straight through in the same order, so a reordering here must match the
        // constructor.
        return new ReactiveModule_ProvidesSurgeryContactRemoverFactory(module, contextProvider, sessionRegistryProvider, userUpdaterProvider, userTableProvider, connectedObjectTableProvider);
    }

    public static OnEndSurgeryServiceContractTypeRemover providesSurgeryContactRemover(ReactiveModule instance, Context context, UserSessionRegistry sessionRegistry, Observer<UserData> updater, DbUserTable userTable, DbConnectedObjectTable connectedObjectTable) {
        // The module receives ready values rather than Providers; a null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesSurgeryContactRemover(context, sessionRegistry, updater, userTable, connectedObjectTable), "Cannot return null from a non-@Nullable @Provides method");
    }
}
