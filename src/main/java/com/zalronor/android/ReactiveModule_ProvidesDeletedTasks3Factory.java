/*
 * Gives Dagger an Observer that accepts Pair values of a Long and a TaskRef, using the Apache
 * Commons Pair type. The Observer comes from ReactiveModule.providesDeletedTasks3 and is rejected
 * if null.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.apache.commons.lang3.tuple.Pair;

import rx.Observer;

public final class ReactiveModule_ProvidesDeletedTasks3Factory implements Factory<Observer<Pair<Long, TaskRef>>> {
    /**
     * The module is the only input, so the factory needs no Provider fields.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesDeletedTasks3Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observer<Pair<Long, TaskRef>> get() {
        // No caching takes place; the module decides whether repeated calls get the same Observer.
        return providesDeletedTasks3(this.module);
    }

    public static ReactiveModule_ProvidesDeletedTasks3Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesDeletedTasks3Factory(module);
    }

    public static Observer<Pair<Long, TaskRef>> providesDeletedTasks3(ReactiveModule instance) {
        // A null result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesDeletedTasks3(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
