/*
 * Provides a PublishSubject of Apache Commons Pair values, each a Long with a TaskRef. It is built
 * by ReactiveModule.providesDeletedTasks and null-checked. Because a subject is both Observer and
 * Observable, values pushed into it reach its current subscribers.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.apache.commons.lang3.tuple.Pair;

import rx.subjects.PublishSubject;

public final class ReactiveModule_ProvidesDeletedTasksFactory implements Factory<PublishSubject<Pair<Long, TaskRef>>> {
    /**
     * Held for the factory's lifetime and dereferenced on each get.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesDeletedTasksFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<Pair<Long, TaskRef>> get() {
        // Delegates to the static helper, so both paths share one null check.
        return providesDeletedTasks(this.module);
    }

    public static ReactiveModule_ProvidesDeletedTasksFactory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesDeletedTasksFactory(module);
    }

    public static PublishSubject<Pair<Long, TaskRef>> providesDeletedTasks(ReactiveModule instance) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.providesDeletedTasks(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
