/*
 * Supplies an Observable that emits Apache Commons Pair values, each a Long paired with a TaskRef.
 * The values come from ReactiveModule.providesDeletedTasks2 and are null-checked before Dagger
 * receives them.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.apache.commons.lang3.tuple.Pair;

import rx.Observable;

public final class ReactiveModule_ProvidesDeletedTasks2Factory implements Factory<Observable<Pair<Long, TaskRef>>> {
    /**
     * Read on every get; it must be set before the first call.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesDeletedTasks2Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<Pair<Long, TaskRef>> get() {
        // Each call returns whatever the module returns at that moment, since this factory keeps
        // no copy.
        return providesDeletedTasks2(this.module);
    }

    public static ReactiveModule_ProvidesDeletedTasks2Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesDeletedTasks2Factory(module);
    }

    public static Observable<Pair<Long, TaskRef>> providesDeletedTasks2(ReactiveModule instance) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.providesDeletedTasks2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
