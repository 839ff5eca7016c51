/*
 * Listens to the shared appointment event stream. Whenever an appointment is created, it discards
 * every non-discarded appointment-to-plan entry of that type for the user. start subscribes to the
 * stream and returns the Subscription, which is the only way to stop listening, since stop does
 * nothing. Each created event runs discardAppointmentToPlan. That method loads the matching
 * entries and then discards them by id in a second, nested repository call, logging the outcome.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.google.common.collect.Lists;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AppointmentToPlanDiscarder implements AppointmentTester {

    private AppointmentToPlanRepository appointmentToPlanRepository;
    /**
     * Held as an Observable although a PublishSubject is injected, so this class only reads events
     * from it.
     */
    private Observable<Pair<UserEvent, AppointmentFileData>> appointmentEvents;

    @Inject
    public AppointmentToPlanDiscarder(PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentEvents,
                                      AppointmentToPlanRepository appointmentToPlanRepository) {
        this.appointmentEvents = appointmentEvents;
        this.appointmentToPlanRepository = appointmentToPlanRepository;
    }

    @Override
    public Subscription start(UserData user) {
        // Only EVENT_CREATED passes the filter; updated and other events are ignored here.
        return appointmentEvents
                .filter(e -> e.getFirst().equals(UserEvent.EVENT_CREATED))
                .doOnSubscribe(() ->
                        Qlog.d(this, "Successfully subscribed to AppointmentToPlanDiscarder for user " + user.getMail()))
                .doOnUnsubscribe(() ->
                        Qlog.d(this, "Successfully unsubscribed to AppointmentToPlanDiscarder for user " + user.getMail()))
                .subscribe(appointmentEvent ->
                        discardAppointmentToPlan(user, appointmentEvent));

    }

    /**
     * Loads the user's non-discarded entries of the created appointment's type, collects their ids
     * and passes them to discardEntry in one call. Both steps observe on the io scheduler, and
     * each has an error handler that only logs. If no entries match, discardEntry still runs with
     * an empty array.
     */
    private void discardAppointmentToPlan(UserData userData, Pair<UserEvent, AppointmentFileData> appointmentEvent) {

        final String appointmentType = appointmentEvent.getSecond().getAppointmentType();
        appointmentToPlanRepository.getAllByTypeNonDiscarded(userData.getId(), appointmentType).
                observeOn(Schedulers.io()).
                subscribe(plannedAppointments -> {
                    // Lists.transform gives a view; toArray copies the ids so the same array feeds
                    // discardEntry and both log messages.
                    final Long[] appointmentsIds = Lists.transform(plannedAppointments, AppointmentToPlan::getId).toArray(new Long[]{});

                    appointmentToPlanRepository.discardEntry(userData, appointmentsIds).observeOn(Schedulers.io()).subscribe(deleteResult -> {
                        final List<Long> appointmentsToPlanIdentifiers = Lists.newArrayList(appointmentsIds);
                        if (deleteResult) {
                            Qlog.d(this, "Successfully delete appointment to plan with ids " + appointmentsToPlanIdentifiers);
                        } else {
                            Qlog.d(this, "Error when deleting appointment to plan with ids " + appointmentsToPlanIdentifiers);
                        }
                    }, throwable -> Qlog.d(this, "Error when deleting appointment to plan with ids " + Lists.newArrayList(appointmentsIds)));
                }, throwable -> Qlog.d(this, "Error when getting appointments to plan of type " + appointmentType));
    }

    @Override
    public void stop(UserData user) {
        // Do Nothing
    }
}
