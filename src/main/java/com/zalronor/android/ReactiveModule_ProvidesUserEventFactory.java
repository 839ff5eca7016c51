/*
 * Provides a PublishSubject of Kotlin Pair values, each a UserEvent with an AppointmentFileData,
 * taken from ReactiveModule.providesUserEvent and null-checked. This is kotlin.Pair, not the
 * Apache Commons Pair used by the deleted-task factories, so the two stream types are not
 * interchangeable.
 */
package com.zalronor.android;

import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

import rx.subjects.PublishSubject;

public final class ReactiveModule_ProvidesUserEventFactory implements Factory<PublishSubject<Pair<UserEvent, AppointmentFileData>>> {
    /**
     * The only dependency, dereferenced on each get.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesUserEventFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<Pair<UserEvent, AppointmentFileData>> get() {
        // Not cached; each call returns the module's current result.
        return providesUserEvent(this.module);
    }

    public static ReactiveModule_ProvidesUserEventFactory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesUserEventFactory(module);
    }

    public static PublishSubject<Pair<UserEvent, AppointmentFileData>> providesUserEvent(ReactiveModule instance) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesUserEvent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
